/*
 * Callback that receives the old and new network type ordinals on each change.
 */
package com.valroren.main.recording

/**
 * 网络类型变化回调，类型取 NetworkUtil.NetworkType 的序号
 */
interface NetworkChangeHandler {
    fun onTypeChanged(oldTypeId: Int, newTypeId: Int)
}
