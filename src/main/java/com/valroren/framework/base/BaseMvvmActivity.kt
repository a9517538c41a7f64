/*
 * Adds a ViewModel to the binding-based activity. Its class is taken from the second type argument
 * of the direct superclass and obtained through ViewModelProvider. This happens before
 * super.onCreate, so mViewModel is ready when BaseActivity runs initView and initData.
 */
package com.valroren.framework.base

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseMvvmActivity<DB : ViewBinding, VM : ViewModel> : BaseDataBindActivity<DB>() {

    lateinit var mViewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        val type = this.javaClass.genericSuperclass
        //type.actualTypeArguments 拿到所有父级的泛型 实例化ViewModel
        val vmType = (type as ParameterizedType).actualTypeArguments
        @Suppress("UNCHECKED_CAST")
        mViewModel = ViewModelProvider(this).get(vmType[1] as Class<VM>)
        super.onCreate(savedInstanceState)
    }
}
