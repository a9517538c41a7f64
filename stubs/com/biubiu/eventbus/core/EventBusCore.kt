// Stand-in for biubiu FlowEventBus's EventBusCore (not served here): events are posted under a
// name and reach every observer of that name whose lifecycle is at least the given state, on the
// given dispatcher. Minified names as the callers use them: f = observe, g = post, e = the flow.
package com.biubiu.eventbus.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

class EventBusCore : ViewModel() {
    private val eventFlows = ConcurrentHashMap<String, MutableSharedFlow<Any>>()
    private val stickyEventFlows = ConcurrentHashMap<String, MutableSharedFlow<Any>>()

    fun e(eventName: String, isSticky: Boolean): MutableSharedFlow<Any> =
        (if (isSticky) stickyEventFlows else eventFlows).getOrPut(eventName) {
            MutableSharedFlow(replay = if (isSticky) 1 else 0, extraBufferCapacity = Int.MAX_VALUE)
        }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> f(
        owner: LifecycleOwner,
        eventName: String,
        minState: Lifecycle.State,
        dispatcher: CoroutineDispatcher,
        onReceived: (T) -> Unit,
    ): Job = owner.lifecycleScope.launch(dispatcher) {
        owner.repeatOnLifecycle(minState) {
            e(eventName, false).collect { onReceived(it as T) }
        }
    }

    fun g(value: Any, eventName: String) {
        listOf(false, true).forEach { e(eventName, it).tryEmit(value) }
    }
}
