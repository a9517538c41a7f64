/*
 * Shows the user's profile page and sends its entries to other screens. initData attaches an
 * observer to userInfoLiveData and onResume refetches through the view model, so each result is
 * saved, fills name and phone, and decides which entry rows show. Click listeners call public
 * handlers that receive this activity; the two permission-gated entries go through
 * requestPermissionsSequentially and go on only after a full grant. Logout is confirmed in a
 * dialog and calls logOut on the view model; on success it stops recording, removes the push
 * alias, clears stored user info and opens the login route.
 */
package com.valroren.user

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewmodel.CreationExtras
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.umeng.message.PushAgent
import com.valroren.common.dialog.CallDialog
import com.valroren.common.dialog.LoginOutDialog
import com.valroren.common.model.UserInfo
import com.valroren.common.permssions.PermissionInterceptor
import com.valroren.common.provider.MainServiceProvider
import com.valroren.common.provider.UserServiceProvider
import com.valroren.framework.base.BaseMvvmActivity
import com.valroren.framework.ext.dpToPx
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.ext.startActivity
import com.valroren.framework.log.LogUtil
import com.valroren.framework.toast.TipsToast
import com.valroren.framework.utils.ViewUtils
import com.valroren.user.databinding.ActivityMyBinding
import com.valroren.user.info.viewmodel.UserViewModel
import com.valroren.user.setting.SettingActivity

/**
 * 个人页
 */
@Route(path = RouterPaths.TD_User.ACTIVITY_MY)
class MyActivity :
    BaseMvvmActivity<ActivityMyBinding, UserViewModel>() {

    /**
     * The observer is tied to this activity's lifecycle, so results of the userInfo() call in
     * onResume reach onUserInfoChanged only while the page is active.
     */
    override fun initData() {
        mViewModel.userInfoLiveData.observe(this) { onUserInfoChanged(this, it) }
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, including the first, so the observer from initData saves and
        // shows fresh data each time the page returns to the front.
        mViewModel.userInfo()
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .apply {
                statusBarColor(com.valroren.common.R.color.transparent)
                navigationBarColor(com.valroren.common.R.color.transparent)
                // init() applies the colors set just above, so it must stay last in the block.
                init()
            }
        // Clips lMore to rounded corners of 12dp, converted to pixels.
        ViewUtils.setClipViewCornerRadius(mBinding.lMore, dpToPx(12))
    }

    override fun initListener() {
        // Handlers are named by what they open, not by the view: lHall opens settings, lScore the
        // call dialog, ivOrderReady goes through the record permission path to toOrderReady2, and
        // lRecord through the order-sub permission path to toOrderSub.
        mBinding.run {
            lHall.setOnDebouncedClickListener { onSettingClick(this@MyActivity) }
            lScore.setOnDebouncedClickListener { onCallClick(this@MyActivity) }
            ivBack.setOnDebouncedClickListener { onBackClick(this@MyActivity) }
            ivOrderReady.setOnDebouncedClickListener { onRecordPermissionRequestClick(this@MyActivity) }
            lRecord.setOnDebouncedClickListener { onOrderSubPermissionRequestClick(this@MyActivity) }
            ivWallet.setOnDebouncedClickListener { onWalletClick(this@MyActivity) }
            lInviteEntryTop.setOnDebouncedClickListener { onDriverInviteClick(this@MyActivity) }
            lInviteEntryBottom.setOnDebouncedClickListener { onInviteEntryClick(this@MyActivity) }
            lOrderSub.setOnDebouncedClickListener { onOrderSubClick(this@MyActivity) }
            changePhone.setOnDebouncedClickListener { onChangePhoneClick(this@MyActivity) }
            lOut.setOnDebouncedClickListener { onLogoutClick(this@MyActivity) }
        }
    }

    /**
     * 主动加载接单的权限
     */
    fun onRecordPermissionRequestClick(activity: MyActivity) {

        // The callback runs only after a full grant; onRecordPermissionResult then opens the
        // order-ready screen through MainServiceProvider.
        activity.requestPermissionsSequentially { onRecordPermissionResult(activity, it) }
    }

    /**
     * 依次请求所需权限
     */
    private fun requestPermissionsSequentially(callback: (allGranted: Boolean) -> Unit) {
        // Builds the XXPermissions request on this activity with PermissionInterceptor set; the
        // lambda given to d hands its list and grant flag to onPermissionsResult.
        XXPermissions(this)
            .apply {
                c(PermissionLists.c())
                c(PermissionLists.b())
                c(PermissionLists.a())
                c = PermissionInterceptor()
            }
            .d { list, allGranted -> onPermissionsResult(callback, list, allGranted) }
    }

    /**
     * 接口或者权限请求结果回调
     */
    private fun onPermissionsResult(callback: (allGranted: Boolean) -> Unit, permissions: List<*>, allGranted: Boolean) {
        // The caller's callback runs only when every permission was granted; any denial shows the
        // tips toast and the callback is not called.
        if (allGranted) {
            callback(true)
        } else {
            TipsToast.showTips(com.valroren.common.R.string.default_agree_permission)
        }
    }

    /**
     * 主动加载流水的权限
     */
    fun onOrderSubPermissionRequestClick(activity: MyActivity) {
        // Same permission gate as the record entry, but a grant leads to the order-sub screen.
        activity.requestPermissionsSequentially { onOrderSubPermissionResult(activity, it) }

    }

    /**
     * 接单权限请求结果
     */
    fun onRecordPermissionResult(activity: MyActivity, allGranted: Boolean) {
        // Guard keeps navigation from happening without the grant.
        if (!allGranted) return
        MainServiceProvider.toOrderReady2(activity)
    }

    /**
     * 流水权限请求结果
     */
    fun onOrderSubPermissionResult(activity: MyActivity, allGranted: Boolean) {
        if (!allGranted) return
        MainServiceProvider.mainService.toOrderSub(activity)
    }

    /**
     * 钱包点击
     */
    fun onWalletClick(activity: MyActivity) {
        UserServiceProvider.getUserService().toWallet(activity)
    }

    /**
     * 司机邀约入口点击
     */
    fun onDriverInviteClick(activity: MyActivity) {
        MainServiceProvider.mainService.toDriverInvite(activity)
    }

    /**
     * 邀约提示卡片点击
     */
    fun onInviteEntryClick(activity: MyActivity) {
        // Top and bottom invite entries open the same screen; updateMoreEntryVisibility decides
        // which of the two is shown.
        MainServiceProvider.mainService.toDriverInvite(activity)
    }

    /**
     * 流水点击
     */
    fun onOrderSubClick(activity: MyActivity) {
        MainServiceProvider.mainService.toOrderSub(activity)
    }

    /**
     * 修改手机号点击
     */
    fun onChangePhoneClick(activity: MyActivity) {
        UserServiceProvider.getUserService().toChangePhone(activity)
    }

    /**
     * 退出登录点击
     */
    fun onLogoutClick(activity: MyActivity) {
        // Nothing is requested until onConfirm fires.
        LoginOutDialog.Builder(activity)
            .apply { onConfirm = { observeLogout(activity) } }
            .show()
    }

    /**
     * 注册退出登录接口监听
     */
    private fun observeLogout(activity: MyActivity) {
        // Each confirmation calls logOut() again and observes the returned LiveData with this
        // activity as owner, so the result is dropped if the page is destroyed first.
        activity.mViewModel
            .logOut()
            .observe(activity) { onLoginOutResult(activity, it) }
    }

    /**
     * 退出登录接口返回
     */
    fun onLoginOutResult(activity: MyActivity, it: Boolean?) {
        // Only a true result logs out; false or null leaves the user on this page with no message.
        if (it == true) {
            activity.stopRecordingService()
            // Driver info is read before clearUserInfo runs; when it is null the push alias
            // removal is skipped, and the removal outcome is only logged.
            UserServiceProvider.getDriverInfo()?.let {
                PushAgent.getInstance(activity)
                    .deleteAlias(it.uuid, "uuid") { isSuccess, msg -> logDeleteAlias(isSuccess, msg) }
            }
            UserServiceProvider.clearUserInfo()
            // Opens the login route by path, then finishes this page so it does not stay in the
            // back stack.
            ARouter.getInstance().build("/login/activity/login").navigation()
            activity.finish()
        }
    }

    private fun logDeleteAlias(isSuccess: Boolean, msg: String) {
        LogUtil.i("deleteAlias--$isSuccess--$msg")
    }

    /**
     * 设置页面点击
     */
    fun onSettingClick(activity: MyActivity) {
        activity.startActivity(SettingActivity::class.java)
    }

    /**
     * 呼叫页面点击
     */
    fun onCallClick(activity: MyActivity) {
        // The dialog gets the fixed service number and an empty second argument; its listener
        // result goes to onDialNumber.
        CallDialog
            .Builder(activity, "02800000000", "")
            .apply { callListener = { onDialNumber(activity, it) } }
            .create()
            .show()
    }

    /**
     * dial 客服号码
     */
    fun onDialNumber(activity: MyActivity, phone: String) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:" + "02800000000")
        activity.startActivity(intent)
    }

    /**
     * 返回按钮点击
     */
    fun onBackClick(activity: MyActivity) {
        activity.finish()
    }


    /**
     * 使用空的 CreationExtras
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * 停止录音服务
     */
    private fun stopRecordingService() {
        // Called from the logout path before user info is cleared.
        MainServiceProvider.mainService.stopRecording(this)
        LogUtil.i("退出账号调用停止录音接口")
    }

    /**
     * Example: auth_status 1, is_temp_driver 0, driver_invite_status "1" gives isMain true and
     * invite true, so lOrderSub and the bottom invite show and the top one hides; with
     * is_temp_driver 1 the top invite shows instead and lOrderSub hides. The two invite entries
     * are never shown together.
     */
    private fun updateMoreEntryVisibility(isMain: Boolean, inviteEntryEnable: Boolean) {
        updateHallConstraint(isMain)
        updateEntryVisibility(mBinding.lOrderSub, isMain)
        updateEntryVisibility(mBinding.lInviteEntryTop, !isMain && inviteEntryEnable)
        updateEntryVisibility(mBinding.lInviteEntryBottom, isMain && inviteEntryEnable)
    }

    private fun updateHallConstraint(isMain: Boolean) {
        val params = mBinding.lHall.layoutParams as ConstraintLayout.LayoutParams
        // lHall sits below lOrderSub when isMain is true and below the top invite entry otherwise.
        params.topToBottom = if (isMain) {
            mBinding.lOrderSub.id
        } else {
            mBinding.lInviteEntryTop.id
        }
        // Reassigning layoutParams makes the view request a new layout with the changed
        // constraint.
        mBinding.lHall.layoutParams = params
    }

    private fun updateEntryVisibility(targetView: View, isVisible: Boolean) {
        // Cancelling first stops a running fade; a cancelled fade-out does not run its end action,
        // so the view may be left visible at partial alpha.
        targetView.animate().cancel()
        if (isVisible) {
            // Visible and fully opaque means nothing to do; a half-faded view falls through and
            // restarts from alpha 0.
            if (targetView.visibility == View.VISIBLE && targetView.alpha == 1f) {
                return
            }
            targetView.alpha = 0f
            targetView.visibility = View.VISIBLE
            targetView.animate()
                .alpha(1f)
                .setDuration(240)
                .start()
        } else {
            // GONE or INVISIBLE views need no fade-out.
            if (targetView.visibility != View.VISIBLE) {
                return
            }
            // Fades out over 240 ms, then resetEntryView hides the view.
            targetView.animate()
                .alpha(0f)
                .setDuration(240)
                .withEndAction { resetEntryView(targetView) }
                .start()
        }
    }

    private fun resetEntryView(targetView: View) {
        // The hidden view keeps alpha 1, so setting it VISIBLE elsewhere shows it opaque.
        targetView.visibility = View.GONE
        targetView.alpha = 1f
    }

    fun onUserInfoChanged(activity: MyActivity, info: UserInfo?) {
        // Null info changes nothing: no save and no UI update.
        info?.let {
            // Saved through the user service before the views are filled.
            UserServiceProvider.getUserService().saveUserInfo(it)
            //填充数据
            activity.mBinding.apply {
                tvName.text = it.name
                tvPhone.text = it.phone
                // Any auth_status other than 1 makes both flags false, which hides lOrderSub and
                // both invite entries.
                updateMoreEntryVisibility(
                    it.auth_status == 1 && it.is_temp_driver == 0,
                    it.auth_status == 1 && it.driver_invite_status == "1"
                )
            }
        }

    }

    companion object {
        /**
         * Builds an explicit intent for this page; the Route annotation above also lets ARouter
         * open it by path.
         */
        fun getIntent(context: Context) = Intent(context, MyActivity::class.java)
    }
}
