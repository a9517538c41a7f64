/*
 * Binds each string as a chat bubble and picks the side from the adapter position, so position 0
 * is drawn on the right and position 1 on the left.
 */
package com.valroren.main.ui.order.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valroren.framework.adapter.BaseBindViewHolder
import com.valroren.framework.adapter.BaseRecyclerViewAdapter
import com.valroren.main.databinding.ItemChatConversationsBinding

class ChatConversationsAdapter : BaseRecyclerViewAdapter<String, ItemChatConversationsBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup) =
        ItemChatConversationsBinding.inflate(inflater, parent, false)

    override fun bindItem(holder: BaseBindViewHolder, item: String, position: Int) {
        // Odd positions are shown on the left side, even positions on the right side
        if (position % 2 == 1) {
            (holder.binding as ItemChatConversationsBinding).apply {
                llChatLeft.visibility = View.VISIBLE
                // Both containers are set on every bind because recycled holders keep the
                // visibility left by their previous item; setting only one side could leave a
                // reused row showing both bubbles.
                llChatRight.visibility = View.GONE
                tvChatContentLeft.text = item
            }
        } else {
            (holder.binding as ItemChatConversationsBinding).apply {
                llChatRight.visibility = View.VISIBLE
                llChatLeft.visibility = View.GONE
                tvChatContentRight.text = item
            }
        }
    }
}
