/*
 * Holder that keeps an item's ViewBinding; getBinding casts it to the type the caller asks for,
 * without checking it.
 */
package com.valroren.framework.adapter

import androidx.viewbinding.ViewBinding

open class BaseBindViewHolder(val binding: ViewBinding) : BaseViewHolder(binding.root) {

    @Suppress("UNCHECKED_CAST")
    @JvmName("getTypedBinding")
    fun <VB : ViewBinding> getBinding(): VB = binding as VB
}
