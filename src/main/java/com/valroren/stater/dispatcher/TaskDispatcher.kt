/*
 * Runs startup tasks in two phases. start drains the added tasks, runs the main-thread ones inline
 * in order and hands the rest to each task's executor. await blocks on a latch that start creates,
 * counted by background tasks marked needWait; before any start the latch is null and await
 * returns at once.
 */
package com.valroren.stater.dispatcher

import android.os.SystemClock
import com.valroren.stater.task.Task
import com.valroren.stater.utils.DispatcherLog
import java.util.concurrent.CountDownLatch

/**
 * Description: 启动器。start 先在当前线程执行主线程任务，再把其余任务交给各自的线程池；
 * await 阻塞到 needWait 的任务全部完成。
 */
class TaskDispatcher {

    private val tasks = mutableListOf<Task>()

    private var countDownLatch: CountDownLatch? = null

    fun addTask(task: Task): TaskDispatcher {
        tasks.add(task)
        return this
    }

    fun start() {
        // Outside the main process only tasks not limited to it run; clearing the list means a
        // second start runs only newly added tasks.
        val pending = tasks.filter { isMainProcess || !it.onlyInMainProcess() }
        tasks.clear()
        // Counts only background needWait tasks, since main-thread ones have finished before start
        // returns.
        val latch = CountDownLatch(pending.count { it.needWait() && !it.runOnMainThread() })
        countDownLatch = latch
        pending.filter { it.runOnMainThread() }.forEach { execute(it) }
        pending.filterNot { it.runOnMainThread() }.forEach { task ->
            task.runOn().execute {
                try {
                    execute(task)
                } finally {
                    // Sits in finally so an Error escaping execute still counts down and await
                    // does not hang.
                    if (task.needWait()) latch.countDown()
                }
            }
        }
    }

    fun await() {
        try {
            countDownLatch?.await()
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
        }
    }

    private fun execute(task: Task) {
        val start = SystemClock.elapsedRealtime()
        try {
            task.run()
            DispatcherLog.log("${task.javaClass.simpleName} finished in ${SystemClock.elapsedRealtime() - start}ms on ${Thread.currentThread().name}")
        } catch (e: Exception) {
            DispatcherLog.log("${task.javaClass.simpleName} failed: $e")
        }
    }

    companion object {
        /**
         * 是否已初始化
         */
        @JvmStatic
        var initialized = false

        /**
         * 当前是否主进程，非主进程只执行 onlyInMainProcess 为 false 的任务
         */
        @JvmStatic
        var isMainProcess = true
    }
}
