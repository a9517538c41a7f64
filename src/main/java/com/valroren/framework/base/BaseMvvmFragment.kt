package com.valroren.framework.base

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Fragment base that creates its ViewModel. It reads VM's class from the subclass's generic
 * superclass and gets the instance from a ViewModelProvider scoped to this fragment.
 */
abstract class BaseMvvmFragment<DB : ViewBinding, VM : ViewModel> : BaseDataBindFragment<DB>() {

    lateinit var mViewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        // Type argument index 1 must be VM on the direct superclass.
        val vmType = (this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        @Suppress("UNCHECKED_CAST")
        mViewModel = ViewModelProvider(this).get(vmType[1] as Class<VM>)
        // The view model is assigned first, so mViewModel is already set while super.onCreate
        // runs.
        super.onCreate(savedInstanceState)
    }
}
