// Stand-in for biubiu FlowEventBus's ApplicationScopeViewModelProvider (not served here): one
// EventBusCore for the whole process, handed out by a() as the minified callers ask for it.
package com.biubiu.eventbus.store

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.biubiu.eventbus.core.EventBusCore

object ApplicationScopeViewModelProvider : ViewModelStoreOwner {
    override val viewModelStore = ViewModelStore()

    fun a(): ViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[EventBusCore::class.java]
}
