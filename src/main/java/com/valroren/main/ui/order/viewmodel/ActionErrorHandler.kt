/*
 * Function object that forwards each error's code and message to the view model's onActionError;
 * it is passed to requestFlow as errorBlock.
 */
package com.valroren.main.ui.order.viewmodel

internal class ActionErrorHandler(private val receiver: OrderDetailV2ViewModel) : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, msg: String?) {
        receiver.onActionError(code, msg)
    }
}
