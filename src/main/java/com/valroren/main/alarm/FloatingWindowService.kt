/*
 * Shows a draggable overlay button that lets a driver toggle on-duty state, and runs as a
 * foreground service so the button stays up. onStartCommand builds the notification and creates
 * the overlay only once. It also reconciles isOnDuty with the "is_up" extra and then starts or
 * stops order polling. Tapping the button flips isOnDuty at once, then calls the status API and
 * reverts the flag if the call fails. Two bus subscriptions made in onCreate keep the duty state
 * in step with other screens and stop the service on request. While on duty, a 10-second poll
 * fades a new-order badge in or out.
 */
package com.valroren.main.alarm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.IBinder
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.core.app.NotificationCompat
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.valroren.common.event.ClosedFloatingWindowServiceEvent
import com.valroren.common.event.DriverStatusChangedEvent
import com.valroren.common.event.GlobalEvent
import com.valroren.framework.ext.visible
import com.valroren.framework.toast.TipsToast
import com.valroren.main.R
import com.valroren.main.utils.LocationUtil
import com.valroren.network.flow.requestFlow
import com.valroren.network.manager.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs

class FloatingWindowService : Service() {

    /**
     * Runs on the main dispatcher, so polling and API callbacks may touch views directly.
     * onDestroy cancels it, which also ends every job launched from it.
     */
    private val scope = MainScope()
    private lateinit var windowManager: WindowManager
    private lateinit var floatingView: View
    private lateinit var layoutParams: WindowManager.LayoutParams
    private lateinit var ivAlert: ImageView
    lateinit var ivOrderNotify: ImageView // 新订单提醒图标
    /**
     * Shared by the touch handler, bus collector, poll loop and API callbacks. A tap flips it
     * before the server answers.
     */
    var isOnDuty = false
    /**
     * Holds at most one live poll loop, because startOrderPolling cancels the previous job first.
     */
    private var pollingJob: Job? = null

    companion object {
        // 这是一个静态标志，外部可以通过它快速判断服务是否存活
        var isRunning = false
    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // 监听出车状态变化
        scope.launch {
            val eventBus = ApplicationScopeViewModelProvider.a() as EventBusCore
            eventBus.e(DriverStatusChangedEvent::class.java.name, false).collect {
                // The new state is read from LocationUtil, not from the event value, so that
                // singleton must already be updated when the event arrives.
                isOnDuty = LocationUtil.getInstance().isDriver
                updateAlertIcon()
                if (isOnDuty) {
                    startOrderPolling()
                } else {
                    pollingJob?.cancel()
                    animateOrderNotify(false)
                }
            }
        }
        // 监听关闭悬浮窗服务事件
        scope.launch {
            val eventBus = ApplicationScopeViewModelProvider.a() as EventBusCore
            eventBus.e(ClosedFloatingWindowServiceEvent::class.java.name, false).collect {
                // Stopping the service leads to onDestroy, which removes the overlay and cancels
                // polling.
                stopSelf()
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        isRunning = true // 服务启动，标记状态为运行
        // 读取 Intent 传过来的出车状态
        val isUp = intent?.getBooleanExtra("is_up", isOnDuty) ?: isOnDuty
        val channelId = "floating_service_id"
        // 适配 Android 8.0+ 必须创建通知渠道
        val channel = NotificationChannel(
            channelId, "悬浮窗助手服务", NotificationManager.IMPORTANCE_LOW
        )
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(channel)
        // 构造前台服务通知（消除后台限制的关键）
        val notification = NotificationCompat.Builder(this, channelId)
            .setContentTitle("悬浮助手运行中")
            .setContentText("服务正在后台运行")
            .setSmallIcon(android.R.drawable.ic_menu_rotate)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()
        // === 开启前台模式 ===
        startForeground(1, notification)
        // 初始化悬浮窗 (只初始化一次)
        if (!::floatingView.isInitialized) {
            windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
            floatingView = LayoutInflater.from(this).inflate(R.layout.layout_floating_window, null)
            ivAlert = floatingView.findViewById(R.id.iv_alert_switch)
            ivOrderNotify = floatingView.findViewById(R.id.iv_order_notify)
            val type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            layoutParams = WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT,
            ).apply {
                // With END|BOTTOM gravity, x and y are offsets from the right and bottom edges.
                // Larger values therefore move the button left and up.
                gravity = Gravity.END or Gravity.BOTTOM
                x = 0; y = 200
            }
            isOnDuty = isUp
            // UI 状态更新 (图标切换)
            updateAlertIcon()
            // 拖拽逻辑
            ivAlert.setOnTouchListener(object : View.OnTouchListener {
                private var initialX = 0
                private var initialY = 0
                private var initialTouchX = 0f
                private var initialTouchY = 0f
                private var touchDownTime = 0L
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            initialX = layoutParams.x
                            initialY = layoutParams.y
                            initialTouchX = event.rawX
                            initialTouchY = event.rawY
                            touchDownTime = System.currentTimeMillis()
                            // Consuming DOWN is required, or MOVE and UP for this gesture would
                            // not be delivered.
                            return true
                        }

                        MotionEvent.ACTION_MOVE -> {
                            // 坐标更新逻辑
                            layoutParams.x = initialX + (initialTouchX - event.rawX).toInt()
                            layoutParams.y = initialY + (initialTouchY - event.rawY).toInt()
                            windowManager.updateViewLayout(floatingView, layoutParams)
                            return true
                        }

                        MotionEvent.ACTION_UP -> {
                            // 点击判定
                            val isClick = (abs(event.rawX - initialTouchX) < 10 &&
                                    abs(event.rawY - initialTouchY) < 10 &&
                                    (System.currentTimeMillis() - touchDownTime) < 300)
                            if (isClick) {
                                // The touch listener consumes every event, so this is the only
                                // path that reaches the click listener below.
                                v.performClick() // 触发点击
                            }
                            return true
                        }
                    }
                    // Other actions, such as cancel, are not consumed.
                    return false
                }
            })
            // === 点击事件：调用 Driver API ===
            ivAlert.setOnClickListener {
                // The state is flipped before the request. updateDriverStatus restores it when the
                // server reports a failure.
                isOnDuty = !isOnDuty
                updateAlertIcon()
                updateDriverStatus(isOnDuty)
            }
            // Without overlay permission the view is never attached. onDestroy's parent check
            // relies on this.
            if (Settings.canDrawOverlays(this)) {
                windowManager.addView(floatingView, layoutParams)
            }
        } else {
            // 如果服务已经存活，但是 Intent 传过来的状态变了（比如被拉起时强制上班），更新一下
            if (isOnDuty != isUp) {
                isOnDuty = isUp
                updateAlertIcon()
            }
        }
        // === 初始化轮询 ===
        if (isOnDuty) {
            startOrderPolling()
        } else {
            pollingJob?.cancel()
            animateOrderNotify(false)
        }
        // Asks the system to recreate the service after it is killed, which produces the
        // null-intent case handled above.
        return START_STICKY
    }

    // === 轮询接单 ===
    fun startOrderPolling() {
        pollingJob?.cancel()
        pollingJob = scope.launch {
            // 简单的轮询循环 (每 10 秒查一次)
            while (true) {
                // A null response or null data counts as no new order. The trailing isOnDuty check
                // drops results that arrive after going off duty. The empty error block means poll
                // failures are silent.
                val hasNewOrder =
                    requestFlow(errorBlock = { _, _ -> }, requestCall = {
                        ApiManager.getApi().getOrderWaitList(1, 10, "allocation")
                    })?.data?.any { it.order?.is_allocation == 1 } == true && isOnDuty
                if (hasNewOrder) {
                    // The visibility checks keep the badge from re-running its fade on every cycle
                    // when nothing changed.
                    if (ivOrderNotify.visibility != View.VISIBLE) animateOrderNotify(true)
                } else {
                    if (ivOrderNotify.visibility == View.VISIBLE) {
                        animateOrderNotify(false)
                    }
                }
                // delay is where cancellation takes effect, ending the otherwise endless loop.
                delay(10_000) // 10秒轮询一次
            }
        }
    }

    // === 订单提醒图标渐显/渐隐 ===
    fun animateOrderNotify(show: Boolean) {
        if (show) {
            // Alpha is reset first so the badge fades in from transparent over 500 ms.
            ivOrderNotify.alpha = 0f
            ivOrderNotify.visible()
            ivOrderNotify.animate().alpha(1f).setDuration(500).setListener(null)
        } else {
            ivOrderNotify.animate().alpha(0f).setDuration(500).withEndAction {
                // GONE is set only after the fade-out finishes, so the badge stops taking layout
                // space without vanishing abruptly.
                ivOrderNotify.visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        isRunning = false
        // 未获得悬浮窗权限时视图没有添加到窗口，不能移除
        if (::floatingView.isInitialized && floatingView.parent != null) {
            windowManager.removeView(floatingView)
        }
        scope.cancel()
        pollingJob?.cancel()
        // Removes the foreground notification together with the service.
        stopForeground(STOP_FOREGROUND_REMOVE) // 停止时移除通知
    }

    // === Driver API 调用 ===
    fun updateDriverStatus(isOn: Boolean) {
        scope.launch {
            // On a request error the flag is set back to the value it had before the tap toggled
            // it.
            requestFlow(errorBlock = { _, msg ->
                TipsToast.show(msg)
                isOnDuty = !isOn
                updateAlertIcon()
            }, requestCall = {
                val response = if (!isOn) {
                    ApiManager.getApi().driverStatusOff("")
                } else {
                    ApiManager.getApi().driverStatusOn()
                }
                if (response != null) {
                    if (response.isSuccess()) {
                        // UI work and event posting run on the main dispatcher, wherever
                        // requestCall itself executes.
                        withContext(Dispatchers.Main) {
                            Toast.makeText(
                                this@FloatingWindowService,
                                if (isOn) "出车成功" else "收车成功",
                                Toast.LENGTH_SHORT
                            ).show()
                            // The shared driver flag is updated before the GlobalEvent is posted.
                            LocationUtil.getInstance().isDriver = isOn
                            (ApplicationScopeViewModelProvider.a() as EventBusCore).g(
                                GlobalEvent(name = FloatingWindowService::class.simpleName.toString()),
                                GlobalEvent::class.java.name
                            )
                            // 出车则启动轮询，收车则停止
                            if (isOn) {
                                startOrderPolling()
                            } else {
                                pollingJob?.cancel()
                                animateOrderNotify(false)
                            }
                        }
                    } else if (response.isFailed()) {
                        withContext(Dispatchers.Main) {
                            Toast.makeText(
                                this@FloatingWindowService,
                                response.message ?: if (isOn) "出车失败" else "收车失败",
                                Toast.LENGTH_SHORT
                            ).show()
                            // A response marked failed undoes the optimistic toggle. The server
                            // message is shown if present, or else a fixed text.
                            isOnDuty = !isOn
                            updateAlertIcon()
                        }
                    }
                }
                response
            })
        }
    }

    // 根据出车状态切换图标
    fun updateAlertIcon() {
        // Called after every change to isOnDuty so the button image matches the current state.
        if (isOnDuty) {
            ivAlert.setImageResource(R.mipmap.ic_work_off) // 上班图标
        } else {
            ivAlert.setImageResource(R.mipmap.ic_work_to) // 下班图标
        }
    }
}
