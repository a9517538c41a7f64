/*
 * Sets up the application process at startup. onCreate resolves the current process name, caches
 * it in StaterUtils.tag and flags whether this is the main process. It then runs a first batch of
 * startup tasks on a TaskDispatcher and awaits them before registering foreground/background
 * reporting, activity tracking and event-bus handlers. The dispatcher is kept in taskDispatcher so
 * that initDelayedTasks and SumEventHandler can add more tasks to it later, which means onCreate
 * must run before either of them. The delayed batch runs at once on a first start, or later when
 * an InitialSDKEvent is handled.
 */
package com.valroren.airport

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.profileinstaller.c
import com.biubiu.eventbus.EventBusInitializer
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.valroren.airport.task.InitAppManagerTask
import com.valroren.airport.task.InitArouterTask
import com.valroren.airport.task.InitLocationTask
import com.valroren.airport.task.InitMapTask
import com.valroren.airport.task.InitMmkvTask
import com.valroren.airport.task.InitRefreshLayoutTask
import com.valroren.airport.task.InitSumHelperTask
import com.valroren.airport.task.UtilsTask
import com.valroren.common.event.EnvironmentChangedEvent
import com.valroren.common.event.InitialSDKEvent
import com.valroren.common.provider.UserServiceProvider
import com.valroren.framework.log.LogUtil
import com.valroren.framework.manager.ActivityManager
import com.valroren.framework.manager.AppFrontBack
import com.valroren.framework.manager.AppFrontBackListener
import com.valroren.framework.toast.TipsToast
import com.valroren.framework.utils.AppExecutors
import com.valroren.main.ui.home.ActivityStackManager
import com.valroren.network.flow.requestFlow
import com.valroren.network.manager.ApiManager
import com.valroren.stater.dispatcher.TaskDispatcher
import com.valroren.stater.utils.StaterUtils
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class SumApplication : Application() {
    /**
     * Null until onCreate creates the dispatcher, and every later !! use depends on that order.
     */
    var taskDispatcher: TaskDispatcher? = null

    /**
     * 初始化 需要延迟加载的任务
     */
    fun initDelayedTasks() {
        // Throws NullPointerException if called before onCreate has set taskDispatcher. The tasks
        // go onto the same dispatcher used for the startup batch.
        taskDispatcher!!
            .addTask(InitAppManagerTask())
            //初始化地图
            .addTask(InitMapTask())
            //初始化定位
            .addTask(InitLocationTask())
            //初始化工具类
            .addTask(UtilsTask())
            .start()
        taskDispatcher!!.await()
    }

    override fun attachBaseContext(base: Context?) {
        // The base context is attached first, and the runnable built from it is then queued on
        // AppExecutors.executor instead of being run on this thread.
        super.attachBaseContext(base)
        // 在后台线程池中执行
        AppExecutors.executor
            .execute(c(base, 2))
    }

    override fun onCreate() {
        super.onCreate()

        TaskDispatcher.initialized = true
        // 获取当前进程名
        var tag = StaterUtils.tag
        if (TextUtils.isEmpty(tag)) {
            var found = false
            try {
                val pid = Process.myPid()
                val manager =
                    getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager
                // Scans the running processes for this pid. If none match or the call throws,
                // found stays false and the /proc fallback runs.
                for (processInfo in manager.runningAppProcesses) {
                    if (processInfo.pid == pid) {
                        val processName = processInfo.processName
                        tag = processName
                        StaterUtils.tag = processName
                        found = true
                        break
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (!found) {
                // 从 /proc/<pid>/cmdline 读取进程名
                var bufferedReader: BufferedReader? = null
                tag = try {
                    // ISO-8859-1 maps each byte to exactly one char, so the bytes are read
                    // unchanged.
                    bufferedReader = BufferedReader(
                        InputStreamReader(
                            FileInputStream("/proc/" + Process.myPid() + "/cmdline"), "iso-8859-1")
                    )
                    var c: Int
                    val processNames = StringBuilder()
                    while (true) {
                        c = bufferedReader.read()
                        // cmdline holds NUL-separated arguments, so reading stops at the first NUL
                        // (0) or at end of stream (-1) and keeps only the first argument. For
                        // example, the bytes 'a', 'b', 0, 'x' give "ab".
                        if (c <= 0) {
                            break
                        }
                        processNames.append(c.toChar())
                    }
                    processNames.toString()
                } catch (throwable: Throwable) {
                    // Any read failure leaves tag null, which then makes isMainProcess false.
                    null
                } finally {
                    bufferedReader?.let {
                        try {
                            it.close()
                        } catch (ignored: Exception) {
                        }
                    }
                }
                // A null result is cached too, so StaterUtils.tag stays empty and the next run
                // repeats the lookup.
                StaterUtils.tag = tag
            }
        }

        // This is the main process only when the name equals the package name; a name such as
        // "<package>:remote" contains a colon and is excluded.
        TaskDispatcher.isMainProcess = tag != null && !tag.contains(":") && tag == packageName
        if (!TaskDispatcher.initialized) {
            throw RuntimeException("must call TaskDispatcher.init first")
        }
        val dispatcher = TaskDispatcher()
        taskDispatcher = dispatcher
        // This first batch is started and awaited before any listener or handler below is
        // registered.
        dispatcher
            .addTask(InitSumHelperTask(this))
            //初始化mmkv
            .addTask(InitMmkvTask())
            //初始化刷新框架
            .addTask(InitRefreshLayoutTask())
            //初始化路由
            .addTask(InitArouterTask())
            .start()
        taskDispatcher!!.await()

        appFrontBackRegister()
        registerActivityLifecycle()
        ActivityStackManager.init(this)
        TipsToast.application = this

        EventBusInitializer.a = this
        EventBusInitializer.b = null

        // A failing user service is logged and skipped, so the event handlers below are still
        // registered. Only firstStart == true runs the delayed batch here; null or false leaves it
        // to InitialSDKEvent.
        try {
            if (UserServiceProvider.getUserService().firstStart == true) {
                initDelayedTasks()
            }
        } catch (e: Exception) {
            LogUtil.e("UserServiceProvider 初始化失败: ${e.message}")
            e.printStackTrace()
        }

        // The kind passed to SumEventHandler must match the event name beside it, because the
        // handler casts the value by kind: 0 goes with InitialSDKEvent and 1 with
        // EnvironmentChangedEvent.
        val processLifecycleOwner = ProcessLifecycleOwner.get()
        (ApplicationScopeViewModelProvider.a() as EventBusCore).f(
            processLifecycleOwner,
            InitialSDKEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            SumEventHandler(this@SumApplication, 0)
        )

        (ApplicationScopeViewModelProvider.a() as EventBusCore).f(
            processLifecycleOwner,
            EnvironmentChangedEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            SumEventHandler(this@SumApplication, 1)
        )
    }

    /**
     * 司机app切换前后台
     * 每次app切换到前台或者返回到后台，调用此接口；
     */
    private fun appFrontBackRegister() {
        // Each switch launches a new MainScope coroutine that calls driverLogUp only when the
        // driver info has a non-empty jwt. The foreground passes "3" and the background passes
        // "4".
        AppFrontBack.register(this, object :
            AppFrontBackListener {
            override fun onFront() {
                LogUtil.d("onFront")
                MainScope().launch {
                    val jwt = UserServiceProvider.getDriverInfo()?.jwt
                    if (jwt.isNullOrEmpty()) { return@launch }
                    requestFlow({ _, _ -> }) {
                        ApiManager.getApi().driverLogUp("3")
                    }
                }
            }

            override fun onBack() {
                LogUtil.d("onBack")
                MainScope().launch {
                    val jwt = UserServiceProvider.getDriverInfo()?.jwt
                    if (jwt.isNullOrEmpty()) { return@launch }
                    requestFlow({ _, _ -> }) {
                        ApiManager.getApi().driverLogUp("4")
                    }
                }
            }
        })
    }

    private fun registerActivityLifecycle() {
        // ActivityManager.activities gains each activity on creation and loses it on destruction,
        // so it holds the activities created and not yet destroyed; the other callbacks do
        // nothing.
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                LogUtil.d("onActivityCreated--" + activity.localClassName)
                ActivityManager.activities.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                LogUtil.d("onActivityDestroyed--" + activity.localClassName)
                ActivityManager.activities.remove(activity)
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }
        })
    }

}
