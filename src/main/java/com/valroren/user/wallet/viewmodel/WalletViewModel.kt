/*
 * Wallet screen requests go through here. The list and detail calls publish into the two shared
 * LiveData fields, which the screen observes. Binding and withdrawal each return a new LiveData
 * that holds only that call's outcome. List and detail use requestFlow, whose error block shows
 * the message as a toast. Binding and withdrawal use launchUI, whose callback puts null or false
 * into the returned LiveData on failure.
 */
package com.valroren.user.wallet.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valroren.common.model.WalletInfo
import com.valroren.common.model.WithDrawInfo
import com.valroren.framework.toast.TipsToast
import com.valroren.framework.utils.getStringFromResource
import com.valroren.network.flow.requestFlow
import com.valroren.network.manager.ApiManager
import com.valroren.network.response.BaseResponse
import com.valroren.network.viewmodel.BaseViewModel
import com.valroren.user.R
import kotlinx.coroutines.launch

class WalletViewModel : BaseViewModel() {

    /**
     * 钱包记录列表
     */
    val walletRecords = MutableLiveData<List<WithDrawInfo>?>()

    /**
     * 钱包详情数据
     */
    val walletInfo = MutableLiveData<WalletInfo?>()

    /**
     * 支付宝账户绑定
     */
    fun binding(
        id_card_no: String,
        name: String,
        alipay_account: String,
    ): MutableLiveData<BaseResponse<String>?> {
        val infoLiveData = MutableLiveData<BaseResponse<String>?>()
        // A failed request posts null, so the observer is still notified instead of never
        // receiving a value.
        launchUI(callback = { _, _ -> infoLiveData.value = null }) {
            val binding = ApiManager.getApi().binding(id_card_no, name, alipay_account)
            infoLiveData.value = binding
        }
        return infoLiveData
    }

    /**
     * 钱包记录列表
     */
    fun getWalletRecordList(page: Int, dateString: String) {
        viewModelScope.launch {
            val listResponse = requestFlow(errorBlock = { _, msg ->
                TipsToast.showTips(msg)
                walletRecords.value = null
            }) {
                // The page size is fixed at 20 records per request.
                ApiManager.getApi().getWalletRecordList(page, 20, dateString)
            }
            walletRecords.value = listResponse?.data
        }
    }

    /**
     * 钱包详情
     */
    fun walletDetail() {
        viewModelScope.launch {
            val data = requestFlow(errorBlock = { _, msg ->
                TipsToast.showTips(msg)
            }) {
                ApiManager.getApi().walletDetail()
            }
            walletInfo.value = data
        }
    }

    /**
     * 提现
     */
    fun withdraw(money: String): MutableLiveData<Boolean?> {
        val infoLiveData = MutableLiveData<Boolean?>()
        launchUI(callback = { _, _ -> infoLiveData.value = false }) {
            val data = ApiManager.getApi().withdraw(money)
            val isSuccess: Boolean? = data?.isSuccess
            // Only an explicit false shows the server message; any other value shows the
            // submit-success text, and the LiveData receives isSuccess either way.
            if (isSuccess == false) {
                TipsToast.showTips(data?.message)
            } else {
                TipsToast.showTips(getStringFromResource(R.string.submit_success))
            }
            infoLiveData.value = isSuccess
        }
        return infoLiveData
    }
}
