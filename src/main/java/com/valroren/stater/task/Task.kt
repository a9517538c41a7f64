package com.valroren.stater.task

import com.valroren.stater.utils.DispatcherExecutor
import java.util.concurrent.Executor

/**
 * Description: 启动任务
 */
abstract class Task {

    abstract fun run()

    /**
     * 在主线程执行：TaskDispatcher.start 中按添加顺序先于其他任务同步执行完
     */
    open fun runOnMainThread(): Boolean = false

    /**
     * TaskDispatcher.await 是否等待此任务完成
     */
    open fun needWait(): Boolean = false

    /**
     * 只在主进程执行
     */
    open fun onlyInMainProcess(): Boolean = true

    /**
     * 非主线程任务的线程池，默认 CPU 密集型的 taskPool，IO 任务可用 cachedPool
     */
    open fun runOn(): Executor = DispatcherExecutor.taskPool
}
