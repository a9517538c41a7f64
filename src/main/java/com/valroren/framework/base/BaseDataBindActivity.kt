/*
 * Replaces the layout resource id with a view binding. The binding class is found by reflection
 * from the first type argument of the subclass's direct superclass, and its static inflate method
 * is called. The root of that binding becomes the content view.
 */
package com.valroren.framework.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseDataBindActivity<DB : ViewBinding> : BaseActivity() {

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun setContentLayout() {
        val type = this.javaClass.genericSuperclass
        // Requires the subclass to extend this class, or BaseMvvmActivity, with a concrete binding
        // type; otherwise genericSuperclass is not a ParameterizedType and the cast throws.
        val tClass = (type as ParameterizedType).actualTypeArguments[0] as Class<*>
        val method = tClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        @Suppress("UNCHECKED_CAST")
        mBinding = method.invoke(null, layoutInflater, null, false) as DB
        setContentView(mBinding.root)
    }

    /**
     * Assigned in setContentLayout, which BaseActivity.onCreate runs before initView, so it is
     * usable from initView onward.
     */
    lateinit var mBinding: DB

    override fun initView(savedInstanceState: Bundle?) {
    }
}
