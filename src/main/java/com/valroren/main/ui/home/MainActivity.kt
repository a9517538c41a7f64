/*
 * Drives the driver home screen: it loads user info, shows today's figures and duty state, and
 * routes each entry point. initView and initListener connect refresh, userInfoLiveData,
 * GlobalEvent and clicks to MainActivityViewFunction or MainActivityValueSupplier objects, each
 * built with a fixed index. onUserInfoChanged stores and saves the info, fills the header, copies
 * driver_status into LocationUtil's isDriver, starts the floating window and may offer an update.
 * Toggling duty asks the view model first, and only on success switches the location service and
 * alarm.
 */
package com.valroren.main.ui.home

import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.alibaba.android.arouter.launcher.ARouter
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.tools.PermissionApi
import com.valroren.common.event.DriverStatusChangedEvent
import com.valroren.common.event.GlobalEvent
import com.valroren.common.model.OrderEnumStatus
import com.valroren.common.model.UserInfo
import com.valroren.common.provider.MainServiceProvider
import com.valroren.framework.ext.formatAmount
import com.valroren.common.provider.UserServiceProvider
import com.valroren.framework.base.BaseMvvmActivity
import com.valroren.framework.manager.AppManager
import com.valroren.framework.toast.TipsToast
import com.valroren.framework.R as FrameworkR
import com.valroren.main.R
import com.valroren.main.alarm.FloatingWindowService
import com.valroren.main.alarm.KeepAliveWorker
import com.valroren.main.alarm.LocationReceiver
import com.valroren.main.alarm.LocationService
import com.valroren.main.databinding.ActivityMainBinding
import com.valroren.main.dialog.UpdateVersionDialog
import com.valroren.main.ui.controlroom.ControlRoomActivity
import com.valroren.main.ui.home.adapter.BannerAdapter
import com.valroren.main.utils.LocationUtil
import com.valroren.user.info.viewmodel.UserViewModel
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.TimeUnit

/**
 * 首页：司机信息、出车/收车、各功能入口
 */
class MainActivity : BaseMvvmActivity<ActivityMainBinding, UserViewModel>() {

    /**
     * Null until the first load, which keeps openControlRoom and runPendingAction from doing
     * anything.
     */
    var userInfo: UserInfo? = null

    private val bannerAdapter by lazy { BannerAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding.rvBanner.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvBanner.adapter = bannerAdapter
        bannerAdapter.setData(listOf("one", "two"))
        // Pull-to-refresh requests user info again; the result arrives through userInfoLiveData.
        mBinding.refreshLayout.setOnRefreshListener { mViewModel.userInfo() }
        mViewModel.userInfoLiveData.observe(this) { MainActivityViewFunction(this, 0).invoke(it) }
        (ApplicationScopeViewModelProvider.a() as EventBusCore).f<GlobalEvent>(
            this, GlobalEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate
        ) { MainActivityViewFunction(this, 2).invoke(it) }
    }

    override fun initListener() {
        // Each click builds a MainActivityViewFunction with its own index and invokes it with the
        // clicked view; the title uses MainActivityValueSupplier index 4.
        mBinding.lOrderTip.setOnClickListener { MainActivityViewFunction(this, 4).invoke(it) }
        mBinding.lWallet.setOnClickListener { MainActivityViewFunction(this, 5).invoke(it) }
        mBinding.lHall.setOnClickListener { MainActivityViewFunction(this, 6).invoke(it) }
        mBinding.lSnatch.setOnClickListener { MainActivityViewFunction(this, 1).invoke(it) }
        mBinding.lMy.setOnClickListener { MainActivityViewFunction(this, 7).invoke(it) }
        mBinding.lGo.setOnClickListener { MainActivityViewFunction(this, 8).invoke(it) }
        mBinding.tvSetting.setOnClickListener { MainActivityViewFunction(this, 9).invoke(it) }
        mBinding.lRecord.setOnClickListener { MainActivityViewFunction(this, 10).invoke(it) }
        mBinding.tvTitle.setOnClickListener { MainActivityValueSupplier(this, 4).invoke() }
    }

    override fun onResume() {
        super.onResume()
        // Requests fresh user info on every resume, including on return from other screens.
        mViewModel.userInfo()
    }

    /**
     * 已允许悬浮窗时启动悬浮窗服务，并由保活任务定期检查
     */
    fun startFloatingWindow() {
        // Returns early without overlay permission or while the service already runs. KEEP leaves
        // an existing keep_alive work in place, so repeat calls do not reset it. 15 minutes is the
        // shortest period WorkManager allows.
        if (!Settings.canDrawOverlays(this) || FloatingWindowService.isRunning) return
        // is_up carries the current on-duty flag to the service.
        startForegroundService(Intent(this, FloatingWindowService::class.java).putExtra("is_up", LocationUtil.getInstance().isDriver))
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "keep_alive", ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<KeepAliveWorker>(15, TimeUnit.MINUTES).build()
        )
    }

    /**
     * 出车/收车：当前为收车状态时先检查定位权限
     */
    fun toggleDriverStatus() {
        // isOn is read before the request, so the new state is its inverse. Local state changes
        // only when the view model reports true, and each call adds a new observer.
        val isOn = LocationUtil.getInstance().isDriver
        mViewModel.driverStatusChange(isOn).observe(this) { success ->
            if (success == true) {
                // On success this flips the flag and starts or stops location. It then passes a
                // DriverStatusChangedEvent with the new state and a GlobalEvent named after this
                // activity to g, each keyed by its class name.
                LocationUtil.getInstance().isDriver = !isOn
                checkLocationService(!isOn)
                val eventBus = ApplicationScopeViewModelProvider.a() as EventBusCore
                eventBus.g(DriverStatusChangedEvent(!isOn), DriverStatusChangedEvent::class.java.name)
                eventBus.g(GlobalEvent(MainActivity::class.java.simpleName), GlobalEvent::class.java.name)
            }
        }
    }

    /**
     * 出车时由前台定位服务持续定位，闹钟定时检查该服务（LocationReceiver）；收车时停止二者
     */
    private fun checkLocationService(on: Boolean) {
        val service = Intent(this, LocationService::class.java)
        // Both paths build an equal PendingIntent (same request code, Intent and flags), so cancel
        // removes the alarm that an earlier call set.
        val check = PendingIntent.getBroadcast(this, 0, Intent(this, LocationReceiver::class.java), PendingIntent.FLAG_IMMUTABLE)
        val alarm = getSystemService(ALARM_SERVICE) as AlarmManager
        if (!on) {
            alarm.cancel(check)
            stopService(service)
            return
        }
        startForegroundService(service)
        // An inexact repeating alarm on the elapsed clock wakes the device; it first fires 15
        // minutes from now, and the system may shift its exact timing.
        alarm.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_FIFTEEN_MINUTES,
            AlarmManager.INTERVAL_FIFTEEN_MINUTES, check)
    }

    fun showDriverStatus(isOn: Boolean) {
        mBinding.tvGo.text = getString(if (isOn) R.string.home_car_back else R.string.home_car_go)
        mBinding.lGo.isSelected = isOn
    }

    companion object {

        /**
         * Runs MainActivityValueSupplier(id) inside the view model's checkUserInfoBeforeNavigate
         * callback. It returns Unit typed as Any, like the other companion functions.
         */
        private fun checkThen(activity: MainActivity, id: Int): Any {
            activity.mViewModel.checkUserInfoBeforeNavigate { MainActivityValueSupplier(activity, id).invoke() }
            return Unit
        }

        @JvmStatic
        fun navigateMyOrders(activity: MainActivity): Any {
            MainServiceProvider.mainService.toOrderReady(activity)
            return Unit
        }

        @JvmStatic
        fun onDriverStatusRequested(activity: MainActivity): Any {
            // Going off duty, or holding the two listed permissions as PermissionApi.b reports,
            // toggles at once. Otherwise LocationUtil.requestPermissions runs first, with
            // toggleDriverStatus wrapped in ConditionalCallback(0).
            val granted = PermissionApi.b(activity, listOf(PermissionLists.c(), PermissionLists.b()))
            if (LocationUtil.getInstance().isDriver || granted) {
                activity.toggleDriverStatus()
            } else {
                LocationUtil.getInstance().requestPermissions(activity, ConditionalCallback(0) { activity.toggleDriverStatus() })
            }
            return Unit
        }

        @JvmStatic
        fun navigateToMy(activity: MainActivity): Any {
            UserServiceProvider.getUserService().toMy(activity)
            return Unit
        }

        @JvmStatic
        fun onHallNavigate(activity: MainActivity): Any {
            MainServiceProvider.mainService.toOrderIndex(activity)
            return Unit
        }

        /**
         * 调度室：仅调度司机可进入
         */
        @JvmStatic
        fun openControlRoom(activity: MainActivity): Any {
            // Only is_dispatcher == 1 opens the control room; with null info or any other value
            // the tap does nothing.
            if (activity.userInfo?.is_dispatcher == 1) {
                activity.startActivity(Intent(activity, ControlRoomActivity::class.java))
            }
            return Unit
        }

        @JvmStatic
        fun openAppMarket(activity: MainActivity): Any {
            try {
                // market: URIs need a store app. Without one, startActivity throws
                // ActivityNotFoundException and a tip is shown instead.
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
            } catch (e: ActivityNotFoundException) {
                TipsToast.showTips(FrameworkR.string.home_no_market)
            }
            return Unit
        }

        @JvmStatic
        fun navigateToWallet(activity: MainActivity): Any {
            UserServiceProvider.getUserService().toWallet(activity)
            return Unit
        }

        /**
         * 进行中的订单详情
         */
        @JvmStatic
        fun runPendingAction(activity: MainActivity): Any {
            // An order_id of 0, the same value that hides lOrderTip in onUserInfoChanged, makes
            // the tap do nothing.
            val orderId = activity.userInfo?.order_id ?: 0
            if (orderId != 0) {
                MainServiceProvider.mainService.toOrderDetail(activity, orderId.toString())
            }
            return Unit
        }

        /**
         * 接单设置
         */
        @JvmStatic
        fun openMainService(activity: MainActivity): Any {
            ARouter.getInstance().build("/main/activity/home_setting").navigation(activity)
            return Unit
        }

        @JvmStatic
        fun onUserInfoChanged(activity: MainActivity, info: UserInfo?): Any {
            // finishRefresh runs before the null check, so a null result still ends the
            // pull-to-refresh.
            activity.mBinding.refreshLayout.finishRefresh()
            if (info == null) return Unit
            activity.userInfo = info
            UserServiceProvider.getUserService().saveUserInfo(info)
            activity.mBinding.tvTitle.text = info.name
            activity.mBinding.tvIncome.text = formatAmount(info.today_income)
            activity.mBinding.tvHour.text = info.today_online_duration.toString()
            activity.mBinding.tvSingle.text = info.today_received_order.toString()
            activity.mBinding.tvReward.text = formatAmount(info.today_activity_reward)
            // lOrderTip shows only for a non-zero order_id.
            activity.mBinding.lOrderTip.visibility = if (info.order_id != 0) View.VISIBLE else View.GONE
            activity.mBinding.tvGoOrder.text = OrderEnumStatus.getStatus(info.order_status.orEmpty())?.msg
            // driver_status 2 means on duty here; the server value overwrites LocationUtil's flag
            // on every load.
            LocationUtil.getInstance().isDriver = info.driver_status == 2
            activity.showDriverStatus(info.driver_status == 2)
            // Runs on every load but returns early while the floating window service runs.
            activity.startFloatingWindow()
            // 版本更新：服务端版本号大于当前版本时提示去应用市场
            if ((info.app?.version?.toLongOrNull() ?: 0) > AppManager.getVersionCode(activity)) {
                // A missing or non-numeric server version becomes 0 in the check above, so no
                // dialog opens. Example: "120" against an installed 118 opens it, with supplier 5
                // as its listener.
                UpdateVersionDialog.Builder(activity).apply {
                    listener = MainActivityValueSupplier(activity, 5)
                }.show()
            }
            return Unit
        }

        @JvmStatic
        fun onOrderIndexClick(activity: MainActivity, view: View?): Any = checkThen(activity, 0)

        @JvmStatic
        fun onGlobalEvent(activity: MainActivity, event: GlobalEvent): Any {
            // Reloads user info for every GlobalEvent, ignoring its content.
            activity.mViewModel.userInfo()
            return Unit
        }

        @JvmStatic
        fun onFloatWindowConfirmed(activity: MainActivity, dialog: Dialog): Any {
            dialog.dismiss()
            // The package: URI opens this app's own overlay permission page.
            activity.startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName)))
            return Unit
        }

        /**
         * Returns Unit when the supplier returns null.
         */
        @JvmStatic
        fun onCurrentOrderClick(activity: MainActivity, view: View?): Any = MainActivityValueSupplier(activity, 7).invoke() ?: Unit

        @JvmStatic
        fun onWalletClick(activity: MainActivity, view: View?): Any = checkThen(activity, 6)

        @JvmStatic
        fun onHallClick(activity: MainActivity, view: View?): Any = checkThen(activity, 3)

        @JvmStatic
        fun onMyClick(activity: MainActivity, view: View?): Any = checkThen(activity, 2)

        @JvmStatic
        fun onDriverStatusClick(activity: MainActivity, view: View?): Any = checkThen(activity, 1)

        @JvmStatic
        fun onElbeVia(activity: MainActivity, view: View?): Any = checkThen(activity, 8)

        @JvmStatic
        fun onRecordClick(activity: MainActivity, view: View?): Any {
            MainServiceProvider.mainService.toOrderRecord(activity)
            return Unit
        }

        @JvmStatic
        fun dismissBatteryDialog(dialog: DialogInterface, id: Int) {
            dialog.dismiss()
        }

        /**
         * 定位权限结果：未授权时保持收车
         */
        @JvmStatic
        fun onLocationChecked(onPassed: () -> Unit, granted: Boolean) {
            // Only a granted result runs onPassed; a refusal just shows a tip.
            if (granted) {
                onPassed.invoke()
            } else {
                TipsToast.showTips(FrameworkR.string.home_location_refused)
            }
        }
    }
}
