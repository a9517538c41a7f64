/*
 * Foreground service that runs location updates separately from the floating window service. On
 * creation it takes a partial wake lock with a 10-second timeout. Each start command creates a
 * low-importance notification channel, promotes the service to the foreground with notification id
 * 1, and asks LocationUtil to start locating. START_STICKY asks the system to recreate the service
 * after it is killed, and onDestroy releases the wake lock if it is still held.
 */
package com.valroren.main.alarm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import com.valroren.common.R
import com.valroren.framework.log.LogUtil
import com.valroren.main.utils.LocationUtil

/**
 * 全局定位服务
 * 独立于悬浮窗服务
 */
class LocationService : Service() {

    override fun onBind(intent: Intent): IBinder? = null


    override fun onCreate() {
        super.onCreate()

        // 获取 WakeLock，防止CPU休眠
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            "LocationService:WakeLock"
        )
        // With a timeout the lock is released on its own after 10 seconds even if onDestroy never
        // runs, so the CPU is kept awake only during startup.
        wakeLock?.acquire(10000L) // 10秒
    }

    // WakeLock 变量
    private var wakeLock: PowerManager.WakeLock? = null


    override fun onDestroy() {
        super.onDestroy()

        // 释放 WakeLock
        wakeLock?.let {
            // After the 10-second timeout the lock is no longer held, and releasing it again would
            // throw; this check avoids that.
            if (it.isHeld) {
                it.release()
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        LogUtil.a("LocationService is running independently", tag = "dm")

        // 创建一个简单的通知渠道（如果尚未创建）
        val channel = NotificationChannel(
            "location_channel",
            "定位服务",
            NotificationManager.IMPORTANCE_LOW
        )
        // Repeating this on every start does not fail, because creating a channel whose id already
        // exists only updates its name.
        getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)


        // 构建通知
        val notification = NotificationCompat.Builder(this, "location_channel")
            .setContentTitle("定位服务")
            .setContentText("正在后台定位中...")
            .setSmallIcon(R.mipmap.app_logo)
            .build()


        // 以前台服务运行
        startForeground(1, notification)

        // 启动定位
        LocationUtil.getInstance().startLocation()

        // When the system recreates the service it may pass a null intent, which is why the intent
        // parameter is nullable.
        return START_STICKY
    }

    companion object

}
