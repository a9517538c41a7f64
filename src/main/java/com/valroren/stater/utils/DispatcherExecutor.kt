/*
 * Builds two shared executors once, on first access to the object. taskPool has a fixed thread
 * count derived from the CPU count, and its idle threads may all time out; cachedPool adds threads
 * without limit. Both use one DefaultThreadFactory instance, so their threads share one name
 * prefix and one counter.
 */
package com.valroren.stater.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Description: 自定义线程池
 */
object DispatcherExecutor {

    /**
     * The Task pool.
     */
    val taskPool: ThreadPoolExecutor

    /**
     * The Cached pool.
     */
    val cachedPool: ExecutorService

    init {
        // 线程数量为 CPU 核心数减一，且限制在 2 到 5 之间

        var corePoolSize = Runtime.getRuntime().availableProcessors() - 1
        // Example: 8 cores gives 7, capped to 5; 3 cores gives 2 and 1 core gives 0, both set to
        // 2.
        if (corePoolSize > 5) {
            corePoolSize = 5
        }
        if (2 >= corePoolSize) {
            corePoolSize = 2
        }

        val threadFactory = DefaultThreadFactory()
        // Core and max sizes are equal and the LinkedBlockingQueue is unbounded, so extra tasks
        // wait in the queue rather than adding threads.
        taskPool = ThreadPoolExecutor(
            corePoolSize,
            corePoolSize, 5, TimeUnit.SECONDS,
            LinkedBlockingQueue(),
            threadFactory,
            CachedPoolRejectionHandler()
        )
        // 允许核心任务超时
        taskPool.allowCoreThreadTimeOut(true);

        // 缺省线程池在有新任务请求时会尝试开启新线程用以执行任务，没有线程数量上的限制，当线程无任务时会在一定时间被回收。
        cachedPool = Executors.newCachedThreadPool(threadFactory)
    }

    /**
     * 缺省线程创建工厂，创建线程名称前缀为"TaskDispatcherPool-“，并设置了线程优先级。
     */
    class DefaultThreadFactory : ThreadFactory {
        private val group: ThreadGroup?
        private val threadNumber = AtomicInteger(1)
        private val namePrefix: String

        init {
            val s = System.getSecurityManager()
            group = s?.threadGroup ?: Thread.currentThread().threadGroup
            namePrefix = "TaskDispatcherPool-" +
                    poolNumber.getAndIncrement() +
                    "-Thread-"
        }

        override fun newThread(r: Runnable): Thread {
            val threadName = namePrefix + threadNumber.getAndIncrement()
            // Threads inherit daemon and priority from their creator, so both are reset here;
            // stack size 0 means no requested size.
            val thread = Thread(group, r, threadName, 0)
            if (thread.isDaemon)
                thread.isDaemon = false
            if (thread.priority != Thread.NORM_PRIORITY)
                thread.priority = Thread.NORM_PRIORITY
            return thread
        }

        companion object {
            private val poolNumber = AtomicInteger(1)
        }
    }
}
