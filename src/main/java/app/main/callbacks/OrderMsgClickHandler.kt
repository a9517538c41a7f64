/*
 * Handles OrderMsgDialog's buttons by kind: 0 shows or hides the quick message list and swaps its
 * icon, 1 fills the chat with fixed phrases plus the typed text, and any other kind dismisses.
 */
package app.main.callbacks

import android.view.View
import com.valroren.main.R
import com.valroren.main.dialog.OrderMsgDialog

internal class OrderMsgClickHandler(
    private val builder: OrderMsgDialog.Builder,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val binding = builder.binding
                // Posted rather than run at once, so the scroll runs later from the view's message
                // queue instead of inside this click.
                binding.rvChat.post(ChatScrollRunnable(builder, 1))
                if (binding.rvChatMessage.visibility == View.GONE) {
                    binding.ivChatInput.setImageResource(R.mipmap.iv_chat_input)
                    binding.rvChatMessage.visibility = View.VISIBLE
                } else {
                    binding.ivChatInput.setImageResource(R.mipmap.iv_chat_input_nor)
                    binding.rvChatMessage.visibility = View.GONE
                }
            }

            1 -> {
                // The new list holds four fixed phrases, with the current input text as the fifth
                // and last item.
                builder.chatConversationsAdapter!!.setData(
                    listOf(
                        "司机师傅速来接我!",
                        "请稍等，我马上就来！",
                        "我就等在小区门口，请按照导航路线过来！",
                        "好的",
                        builder.binding.tvMsg.text.toString(),
                    )
                )
                // The input is cleared only after its text has been read into the list above;
                // swapping these steps would add an empty message.
                builder.binding.tvMsg.setText("")
                // Scrolls to the end after the new data is set, so the newest entry is shown.
                builder.binding.rvChat.post(ChatScrollRunnable(builder, 0))
            }

            else -> {
                builder.dismiss()
            }
        }
    }
}
