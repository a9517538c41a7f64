/*
 * Models a load as Loading, as Success with data, or as Error with a message.
 */
package com.valroren.framework.net

sealed class IOState<out T> {
    object Loading : IOState<Nothing>()

    data class Success<T>(val data: T) : IOState<T>()

    data class Error(val msg: String?) : IOState<Nothing>()
}
