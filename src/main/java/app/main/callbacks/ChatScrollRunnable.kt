/*
 * Scrolls the chat list of OrderMsgDialog to its last item, using the item count from the list's
 * layout manager; both kinds do the same.
 */
package app.main.callbacks

import com.valroren.main.dialog.OrderMsgDialog

internal class ChatScrollRunnable(
    private val builder: OrderMsgDialog.Builder,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val layoutManager = builder.binding.rvChat.layoutManager
                val itemCount = layoutManager?.itemCount ?: 0
                // With no layout manager nothing scrolls; with 5 items the target is position 4.
                layoutManager?.scrollToPosition(itemCount - 1)
            }

            else -> {
                val layoutManager = builder.binding.rvChat.layoutManager
                val itemCount = layoutManager?.itemCount ?: 0
                layoutManager?.scrollToPosition(itemCount - 1)
            }
        }
    }
}
