/*
 * Reacts only to non-null values: it hides the activity's address notice, then releases its map
 * session if one exists.
 */
package com.valroren.main.ui.order

import kotlinx.coroutines.flow.FlowCollector

internal class AddressNoticeCollector(
    private val activity: OrderDetailV2Activity,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (value == null) return
        activity.hideAddressNotice()
        activity.mapSession?.release()
    }
}
