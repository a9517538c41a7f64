/*
 * Shows a paged list of orders waiting to be handled, loaded through OrderViewModel and driven by
 * a pull-to-refresh layout. mAdapter is lateinit and created in initView, so initListener and
 * initData must run after it. Refresh, load-more, resume and ReadyRefreshEvent each set mPage and
 * then request that page, and waitListLiveData either replaces or extends the list depending on
 * mPage. Adapter callbacks open detail or finish screens, submit orders and copy order text to the
 * clipboard, while a settlement result opens a dialer dialog.
 */
package com.valroren.main.ui.order

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.tools.PermissionApi
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valroren.common.dialog.CallDialog
import com.valroren.common.event.ReadyRefreshEvent
import com.valroren.common.model.CopyOrderInfo
import com.valroren.common.model.OrderDetail
import com.valroren.common.model.OrderEnumStatus
import com.valroren.common.model.OrderLocation
import android.widget.TextView
import com.valroren.main.dialog.MapLocationDialog
import com.valroren.common.provider.MainServiceProvider
import com.valroren.framework.base.BaseMvvmActivity
import com.valroren.framework.decoration.NormalItemDecoration
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.helper.SumAppHelper
import com.valroren.framework.toast.TipsToast
import com.valroren.framework.utils.DisplayUtil
import com.valroren.main.databinding.ActivityOrderReadyBinding
import com.valroren.main.ui.order.adapter.OrderReadyAdapter
import com.valroren.main.ui.order.viewmodel.OrderViewModel
import com.valroren.network.response.BaseResponse
import kotlinx.coroutines.Dispatchers

@Route(path = "/main/activity/order_ready")
class OrderReadyActivity : BaseMvvmActivity<ActivityOrderReadyBinding, OrderViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    companion object {
        const val COPY_TYPE_ORDER_READY = 1
    }

    /**
     * Built in initView; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: OrderReadyAdapter

    /**
     * One-based page number shared by every load path; the list observer reads it to choose
     * between replacing and appending, so it must be set before each request.
     */
    private var mPage = 1

    /**
     * Supplies no creation extras, so view models made by the default factory receive none of the
     * activity's default extras such as its intent arguments.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun initData() {
        getOrderRecordList()
        mViewModel.waitListLiveData.observe(this) {
            val newList = it?.filterNotNull() ?: emptyList()
            // Order numbers already shown; null items and null numbers are dropped, so they never
            // block an incoming order.
            val oldOrderNum = mAdapter.data
                .mapNotNull { item ->
                    item?.order_number
                }
                .toSet()

            // 加载更多时过滤掉已在列表中的订单
            val tempList = newList.filter { item ->
                item.order_number !in oldOrderNum
            }

            // Page 1 replaces everything with the unfiltered list. On a later page, if A and B are
            // shown and the response holds B and C, only C is appended. The matching finish call
            // stops whichever spinner started the load.
            if (mPage == 1) {
                mAdapter.setNewData(newList)
                mBinding.refreshLayout.finishRefresh()
            } else {
                mAdapter.addData(tempList)
                mBinding.refreshLayout.finishLoadMore()
            }

            // Checked after the update, so an empty first page or an empty replace shows the empty
            // view.
            mBinding.viewEmptyData.isVisible = mAdapter.data.isEmpty()
        }
        mViewModel.settlementLiveData.observe(this) { detail ->
            // from_type 为 4 时不拼接区号
            val passengerPhone = if (detail?.order?.from_type == 4) {
                detail?.order_passenger?.passenger_local_phone.toString()
            } else {
                "${detail?.order_passenger?.passenger_local_phone_area_code}${detail?.order_passenger?.passenger_local_phone}"
            }
            // Offers both the passenger number and the orderer number; the chosen one opens the
            // dialer prefilled, and ACTION_DIAL places no call by itself.
            CallDialog.Builder(this, passengerPhone, detail?.orderer_phone).apply {
                callListener = { phone ->
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:$phone")
                    startActivity(intent)
                }
            }.create().show()
        }
    }

    override fun initListener() {
        mAdapter.apply {
            onItemClickListener = { view, position ->
                val item = getItem(position)
                MainServiceProvider.toOrderDetail2(
                    this@OrderReadyActivity,
                    item?.order_status?.order_id ?: ""
                )
            }

            // A missing order id is sent as an empty string rather than skipping the request.
            commitCallback = { view, position ->
                val item = getItem(position)
                mViewModel.orderCommit(item?.order_status?.order_id ?: "")
            }

            itemCallback = { view, position ->
                val item = getItem(position)
                if (getItem(position)?.order_status?.order_status == OrderEnumStatus.ARRIVED_AT_DESTINATION.status) {
                    OrderFinishActivity.start(
                        this@OrderReadyActivity,
                        item?.order_status?.order_id ?: ""
                    )
                } else {
                    MainServiceProvider.toOrderDetail2(
                        this@OrderReadyActivity,
                        item?.order_status?.order_id ?: ""
                    )
                }
            }

            // Sends COPY_TYPE_ORDER_READY with the number, then reports the outcome and fills the
            // clipboard through observeCopyResult.
            orderHost = { num ->
                mViewModel.copyOrderInfo(num, COPY_TYPE_ORDER_READY)
                    .observeCopyResult()
            }
        }

        mBinding.apply {
            lHome.setOnDebouncedClickListener {
                MainServiceProvider.toMain2(this@OrderReadyActivity)
            }

            lRoll.setOnDebouncedClickListener {
                MainServiceProvider.toOrderRecord2(this@OrderReadyActivity)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.refreshLayout.apply {
            setEnableScrollContentWhenRefreshed(true)
            setEnableLoadMore(true)
            setOnRefreshListener(this@OrderReadyActivity)
            setOnLoadMoreListener(this@OrderReadyActivity)
            // Listeners are attached first so the refresh this starts reaches onRefresh and loads
            // page 1.
            autoRefresh()
        }

        mAdapter = OrderReadyAdapter(this).apply {
            locationReady = PermissionApi.b(
                this@OrderReadyActivity,
                listOf(PermissionLists.c(), PermissionLists.b(), PermissionLists.a())
            )
        }
        mBinding.rvList.apply {
            layoutManager = LinearLayoutManager(this@OrderReadyActivity)
            adapter = mAdapter
            addItemDecoration(NormalItemDecoration().apply {
                val spaceSize = DisplayUtil.dp2px(12)
                setDividerBounds(spaceSize, spaceSize, spaceSize, spaceSize)
                includeLast = true
            })
        }

        (ApplicationScopeViewModelProvider.a() as EventBusCore).f(
            this,
            ReadyRefreshEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate
        ) { _: ReadyRefreshEvent ->
            mPage = 1
            // Page is reset and the list scrolled to the top before reloading, because page 1
            // replaces the whole list.
            mBinding.rvList.scrollToPosition(0)
            getOrderRecordList()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Advanced before the request so the observer sees a page above 1 and appends instead of
        // replacing.
        mPage += 1
        getOrderRecordList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage = 1
        getOrderRecordList()
    }

    /**
     * 复制订单信息
     */
    private fun LiveData<BaseResponse<CopyOrderInfo>>.observeCopyResult() {
        observe(this@OrderReadyActivity) {
            if (it != null) {
                // On failure the server message is shown and the clipboard is left unchanged.
                if (it.isFailed) {
                    TipsToast.showTips(it.message)
                    return@observe
                }
                val manager: ClipboardManager = SumAppHelper.getApp()
                    .getSystemService(CLIPBOARD_SERVICE) as ClipboardManager

                // The label is the clip description; the text is the value returned for the copy
                // request.
                val clipData = ClipData.newPlainText("订单信息", it.data?.value)
                manager.setPrimaryClip(clipData)
                TipsToast.showTips("复制成功")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground reloads from page 1, replacing any further pages already
        // loaded.
        onRefresh(mBinding.refreshLayout)
    }

    private fun getOrderRecordList() {
        mViewModel.getOrderWaitList(mPage)
    }

    fun openLocationPicker(location: OrderLocation, view: TextView) {
        MapLocationDialog.Builder(this, location, false).show2()
    }

    fun copyOrderToClipboard(item: OrderDetail) {
        // Returns without copying when the order or its id is null.
        mAdapter.orderHost?.invoke(item.order?.id ?: return)
    }
}
