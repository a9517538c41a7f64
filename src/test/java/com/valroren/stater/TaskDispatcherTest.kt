/*
 * Runs TaskDispatcher with tasks that record their names. start() runs the main-thread task, and
 * await() blocks until every waited task is done.
 */
package com.valroren.stater

import com.valroren.stater.dispatcher.TaskDispatcher
import com.valroren.stater.task.Task
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class TaskDispatcherTest {

    /**
     * Synchronized because background tasks add to it from other threads.
     */
    private val done: MutableList<String> = Collections.synchronizedList(mutableListOf())

    private inner class RecordTask(val name: String, val main: Boolean = false, val wait: Boolean = true) : Task() {
        override fun run() {
            // Off-main tasks sleep 100 ms before recording, so the main-thread task comes first in
            // done.
            if (!main) Thread.sleep(100)
            done.add(name)
        }

        override fun runOnMainThread() = main

        override fun needWait() = wait
    }

    @Test
    fun runsEveryTaskAndAwaitReturnsAfterThem() {
        TaskDispatcher.isMainProcess = true
        val dispatcher = TaskDispatcher()
            .addTask(RecordTask("helper", main = true))
            .addTask(RecordTask("mmkv"))
            .addTask(RecordTask("router"))
        dispatcher.start()
        assertEquals("helper", done.first())
        dispatcher.await()
        assertEquals(setOf("helper", "mmkv", "router"), done.toSet())
    }
}
