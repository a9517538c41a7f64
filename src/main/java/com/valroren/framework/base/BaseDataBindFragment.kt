/*
 * Builds the fragment's root view from a view binding, resolved by reflection from the first type
 * argument of the direct superclass. binding is non-null only between createRootView and
 * onDestroyView, which clears it.
 */
package com.valroren.framework.base

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseDataBindFragment<DB : ViewBinding> : BaseFragment() {

    var binding: DB? = null

    final override fun createRootView(inflater: LayoutInflater): View {
        val type = this.javaClass.genericSuperclass!!
        val tClass = (type as ParameterizedType).actualTypeArguments[0] as Class<*>
        // Looks up the single-argument static inflate(LayoutInflater) method; the receiver passed
        // to invoke is ignored for a static method, and the fragment's own layoutInflater is used
        // rather than the parameter.
        val method = tClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
        @Suppress("UNCHECKED_CAST")
        binding = method.invoke(this, layoutInflater)!! as DB
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
