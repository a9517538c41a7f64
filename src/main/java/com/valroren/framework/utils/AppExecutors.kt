/*
 * A shared thread pool sized from the CPU count: 4 cores give 4 core threads and 9 maximum. With
 * an unbounded queue, extra tasks wait in the queue rather than adding threads.
 */
package com.valroren.framework.utils

import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object AppExecutors {

    private val CPU_COUNT = Runtime.getRuntime().availableProcessors()

    @JvmField
    val executor: Executor = ThreadPoolExecutor(
        CPU_COUNT, CPU_COUNT * 2 + 1, 30L, TimeUnit.SECONDS,
        LinkedBlockingQueue(), PriorityThreadFactory()
    )
}
