/*
 * Runs the driver certification hub screen. It shows which certification documents are uploaded,
 * opens each document page or the city picker, and submits the locally saved auth info for review.
 * Fetched auth info and every onResume feed updateSubmitState. That method sets the upload marks
 * from local auth info and enables submit only when all five checks pass. The city name and code
 * fields can be overwritten by the saved city, a location match or the picker result, and
 * submission copies them into the auth info.
 */
package com.valroren.login.certify

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import com.alibaba.android.arouter.facade.annotation.Route
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.valroren.common.dialog.LoginOutDialog
import com.valroren.common.dialog.MessageTipDialog
import com.valroren.common.event.LocationEvent
import com.valroren.common.model.AuthStatus
import com.valroren.common.provider.LoginServiceProvider
import com.valroren.common.provider.MainServiceProvider
import com.valroren.common.provider.UserServiceProvider
import com.valroren.framework.base.BaseMvvmActivity
import com.valroren.framework.ext.getStringRes
import com.valroren.framework.ext.gone
import com.valroren.framework.ext.invisible
import com.valroren.framework.ext.isVisible
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.ext.startActivity
import com.valroren.framework.ext.visible
import com.valroren.login.R
import com.valroren.login.databinding.ActivityCertifyIndexBinding
import com.valroren.main.utils.LocationUtil
import kotlinx.coroutines.Dispatchers

@Route(path = "/login/activity/certify_index")
class CertifyIndexActivity : BaseMvvmActivity<ActivityCertifyIndexBinding, CertifyViewModel>() {

    /**
     * Default city name and code used until the saved city is shown, a located city matches the
     * list or the user picks a city.
     */
    private var cityNameLocal: String = "上海"
    /**
     * Kept as a string because it is filled from ids and intent extras; it is parsed to Int only
     * when written into auth info.
     */
    private var cityCodeLocal: String = "2"

    override fun initData() {
        // The permission callback is empty, so the city field changes only through the location
        // block below, the saved auth info or the picker result.
        LocationUtil.instance.requestPermissions(this) {
        }

        // Shows the default city at once so the field is filled before auth info or a location fix
        // arrive.
        mBinding.certifyCity.text = cityNameLocal

        // showAuthInfo fills authInfoLiveData; the observer below handles each emitted value and
        // skips null ones.
        mViewModel.showAuthInfo()
        mViewModel.authInfoLiveData.observe(this) {
            it ?: return@observe
            // Any status other than AUTH_UN_EDIT makes the fetched record overwrite the local
            // copy, and the screen is recomputed from it; an unedited record leaves local data
            // alone.
            if (it.auth_status != AuthStatus.AUTH_UN_EDIT.code) {
                //存入认证信息到本地
                UserServiceProvider.saveAuthInfo(it)
                updateSubmitState()
            }
            if (it.auth_status == AuthStatus.AUTH_REJECT.code) {
                // Rejected records also show the rejection message; nothing in this screen hides
                // tvRefuse again.
                mBinding.tvRefuse.visible()
                mBinding.tvRefuse.text = it.auth_log_msg
            }
        }

        (ApplicationScopeViewModelProvider.a() as EventBusCore).f<LocationEvent>(this@CertifyIndexActivity, LocationEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate) {
            // Stops the location client before the last fix is read.
            LocationUtil.instance.locationClient?.let {
                it.stopLocation()
            }
            LocationUtil.instance.lastLocation?.let { amapLocation ->
                val city = amapLocation.city
                // An empty city restarts location, but the code still continues and compares the
                // empty name against the list.
                if (city.isEmpty()) {
                    LocationUtil.instance.startLocation()
                }
                // May still be null if showAuthInfo has not answered; null is treated as not
                // rejected, so matching runs.
                val cityInfo = mViewModel.authInfoLiveData.value
                //非驳回状态时，按定位城市匹配城市列表
                if (cityInfo?.auth_status != AuthStatus.AUTH_REJECT.code) {
                    val userInfo = UserServiceProvider.getUserService()

                    val cityList = userInfo.cityInfo
                    cityList?.let {
                        cityList.data.forEach { infoData ->
                            if(infoData.ext_name?.replace("市","").equals(amapLocation.city.replace("市",""), false)) {
                                cityCodeLocal = infoData.id.toString()
                                cityNameLocal = infoData.ext_name?.replace("市","").toString()
                                mBinding.certifyCity.text = cityNameLocal
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            // Makes the status bar transparent so the layout can draw under it.
            transparentStatusBar()
            init()
        }
    }

    override fun initListener() {
        mBinding.back.setOnDebouncedClickListener {
            // Confirming the dialog clears user info, opens login and closes this screen;
            // cancelling keeps the user here.
            LoginOutDialog.Builder(this).setOnConfirmListener {
                UserServiceProvider.clearUserInfo() // 清用户信息
                LoginServiceProvider.login(this)
                finish()
            }.show()
        }

        mBinding.certifyCityChangeLayout.setOnDebouncedClickListener {
            // A picked city is taken up only in onActivityResult, which accepts request code 10001
            // with result code 10002.
            MainServiceProvider.mainService.toSelectCity(this)
        }

        mBinding.certifyIdChangeLayout.setOnDebouncedClickListener {
            // updateSubmitState sets these same five listeners again with the same targets, so
            // those later calls replace them with equal behavior.
            startActivity(CertifyIDActivity::class.java)
        }
        mBinding.certifyDriverChangeLayout.setOnDebouncedClickListener {
            startActivity(CertifyDriverActivity::class.java)
        }
        mBinding.certifyDrivingChangeLayout.setOnDebouncedClickListener {
            startActivity(CertifyDrivingActivity::class.java)
        }
        mBinding.certifyDriverOnlineChangeLayout.setOnDebouncedClickListener {
            startActivity(CertifyDriverOnLineActivity::class.java)
        }
        mBinding.certifyTransportOnlineChangeLayout
            .setOnDebouncedClickListener {
                startActivity(CertifyTransportOnlineActivity::class.java)
            }
        mBinding.submit.setOnDebouncedClickListener {
            // Submit does nothing until updateSubmitState marks it selected, which needs all five
            // upload marks visible.
            if(!mBinding.submit.isSelected) {
                return@setOnDebouncedClickListener
            }
            showLoading(getStringRes(R.string.certify_commit_review))
            // Submission starts from the locally saved auth info, not authInfoLiveData, so it
            // carries what the observer and onActivityResult last saved.
            val authInfo = UserServiceProvider.getAuthInfo()
            // cityCodeLocal must be a whole number. It is either the default, the saved city's id, an
            // id from the city list, or the "cityCode" extra from city selection.
            authInfo.city_id = cityCodeLocal.toInt()
            authInfo.city_name = cityNameLocal

            //图片字段为完整链接时，截取出"com/"之后、"?"之前的路径
            val drivePic = authInfo.driver_cert_pic
            if (drivePic != null && drivePic.startsWith("http")) {
                authInfo.driver_cert_pic = drivePic.split("com/")[1].split("?")[0]
            }

            val idPicHead = authInfo.id_card_pic_head
            if (idPicHead != null && idPicHead.startsWith("http")) {
                authInfo.id_card_pic_head = idPicHead.split("com/")[1].split("?")[0]
            }

            val idPicTail = authInfo.id_card_pic_tail
            if (idPicTail != null && idPicTail.startsWith("http")) {
                authInfo.id_card_pic_tail = idPicTail.split("com/")[1].split("?")[0]
            }

            val drivingPermitPic = authInfo.driving_permit_pic
            if (drivingPermitPic != null && drivingPermitPic.startsWith("http")) {
                authInfo.driving_permit_pic = drivingPermitPic.split("com/")[1].split("?")[0]
            }

            val rideDriverPermitPic = authInfo.ride_hailing_drive_cert_pic
            if (rideDriverPermitPic != null && rideDriverPermitPic.startsWith("http")) {
                authInfo.ride_hailing_drive_cert_pic = rideDriverPermitPic.split("com/")[1].split("?")[0]
            }

            val rideTransportPermitPic = authInfo.ride_hailing_transport_cert_pic
            if (rideTransportPermitPic != null && rideTransportPermitPic.startsWith("http")) {
                authInfo.ride_hailing_transport_cert_pic = rideTransportPermitPic.split("com/")[1].split("?")[0]
            }

            val personWithIdCardPic = authInfo.person_with_id_card_pic
            if (personWithIdCardPic != null && personWithIdCardPic.startsWith("http")) {
                authInfo.person_with_id_card_pic = personWithIdCardPic.split("com/")[1].split("?")[0]
            }

            val personWithCarPic = authInfo.person_with_car_pic
            if (personWithCarPic != null && personWithCarPic.startsWith("http")) {
                authInfo.person_with_car_pic = personWithCarPic.split("com/")[1].split("?")[0]
            }

            //提交审核
            mViewModel.saveAuth(authInfo).observe(this) {
                dismissLoading()
                if (it == false) {
                    return@observe
                }

                // 提交成功弹窗
                val successDialog = MessageTipDialog.Builder(this)
                successDialog.setTitle(getStringRes(R.string.certify_commit_success))
                successDialog.setMessage(getStringRes(R.string.certify_commit_dialog_tip))
                // The confirm text is empty and the cancel button carries the default confirm
                // label, so the cancel listener is the one that moves on to the submit page.
                successDialog.setConfirmText("")
                successDialog.setCancelText(getStringRes(com.valroren.common.R.string.default_confirm))
                    .setOnCancelListener { dialog ->
                        dismissLoading() // 取消加载弹窗
                        dialog?.dismiss() // 取消提交成功弹窗
                        startActivity(CertifySubmitActivity::class.java) // 进入提交页
                    }
                    .create().show()
            }
        }
    }

    override fun onBackPressed() {
        // Replaces the default back handling: the screen closes only when the logout dialog is
        // confirmed, the same as the back button.
        LoginOutDialog.Builder(this).setOnConfirmListener {
            UserServiceProvider.clearUserInfo() // 清用户信息
            LoginServiceProvider.login(this)
            finish()
        }.show()
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the city picker's code pair is handled, and both extras are required to be
        // non-null.
        if(requestCode == 10001 && resultCode == 10002){
            cityNameLocal = data?.getStringExtra("cityName")!!
            cityCodeLocal = data?.getStringExtra("cityCode")!!
            mBinding.certifyCity.text = cityNameLocal
            // The pick is saved into local auth info at once, so the onResume that follows reads
            // it back instead of restoring an older city.
            val authInfo = UserServiceProvider.getAuthInfo()
            authInfo.city_id = cityCodeLocal.toInt()
            authInfo.city_name = cityNameLocal
            UserServiceProvider.saveAuthInfo(authInfo)
        }
    }

    /**
     * 根据提交状态，更新信息填写部分ui
     */
    private fun updateSubmitState() {
        val authInfo = UserServiceProvider.getAuthInfo()
        // Every mark is hidden first, and marks use gone while change labels use invisible. Each
        // pair is then shown again only if its check on the saved auth info passes, so each call
        // reflects the current local data.
        mBinding.updateIdSuccess.gone()
        mBinding.updateDriverSuccess.gone()
        mBinding.updateDriverOnlineSuccess.gone()
        mBinding.updateTransportOnlineSuccess.gone()
        mBinding.updateDrivingSuccess.gone()
        mBinding.certifyIdChange.invisible()
        mBinding.certifyDriverChange.invisible()
        mBinding.certifyDrivingChange.invisible()
        mBinding.certifyDriverOnlineChange.invisible()
        mBinding.certifyTransportOnlineChange.invisible()
        mBinding.certifyIdChangeLayout.setOnDebouncedClickListener {
            startActivity(CertifyIDActivity::class.java)
        }
        mBinding.certifyDriverChangeLayout.setOnDebouncedClickListener {
            startActivity(CertifyDriverActivity::class.java)
        }
        mBinding.certifyDrivingChangeLayout.setOnDebouncedClickListener {
            startActivity(CertifyDrivingActivity::class.java)
        }
        mBinding.certifyDriverOnlineChangeLayout.setOnDebouncedClickListener {
            startActivity(CertifyDriverOnLineActivity::class.java)
        }
        mBinding.certifyTransportOnlineChangeLayout
            .setOnDebouncedClickListener {
                startActivity(CertifyTransportOnlineActivity::class.java)
            }
        // Each check reads one document on the saved auth info and drives one pair of views, a
        // success mark and a change label.
        if (authInfo.isUpId()) {
            mBinding.updateIdSuccess.visible()
            mBinding.certifyIdChange.visible()
        }
        if (authInfo.isUpDriverCert()) {
            mBinding.updateDriverSuccess.visible()
            mBinding.certifyDriverChange.visible()
        }
        if (authInfo.isDrive()) {
            mBinding.updateDriverOnlineSuccess.visible()
            mBinding.certifyDriverOnlineChange.visible()
        }
        if (authInfo.isTransport()) {
            mBinding.updateTransportOnlineSuccess.visible()
            mBinding.certifyTransportOnlineChange.visible()
        }
        if (authInfo.isUpPermit()) {
            mBinding.updateDrivingSuccess.visible()
            mBinding.certifyDrivingChange.visible()
        }
        // A saved, non-empty city name and its id override the default and any location match; an
        // empty or missing name keeps the current city.
        authInfo.city_name?.apply {
            if (!authInfo.city_name.isNullOrEmpty())  {
                mBinding.certifyCity.text = this
                cityNameLocal = this
                cityCodeLocal = authInfo.city_id.toString()
            }
        }

        // The selected state is the gate read by the submit listener, so all five checks must pass
        // before submission is possible.
        if (mBinding.updateIdSuccess.isVisible &&
            mBinding.updateDriverSuccess.isVisible &&
            mBinding.updateDriverOnlineSuccess.isVisible &&
            mBinding.updateTransportOnlineSuccess.isVisible &&
            mBinding.updateDrivingSuccess.isVisible
        ) {
            mBinding.submit.isSelected = true
        } else {
            mBinding.submit.isSelected = false
        }
    }
    /**
     * Rechecks the saved auth info each time the screen comes to the front, such as after
     * returning from a document page or the city picker.
     */
    override fun onResume() {
        super.onResume()
        updateSubmitState()
    }
}
