/*
 * Shows a list of chat message strings, one per row. Each row's text view is set directly from the
 * string at that position.
 */
package com.valroren.main.ui.order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valroren.framework.adapter.BaseBindViewHolder
import com.valroren.framework.adapter.BaseRecyclerViewAdapter
import com.valroren.main.databinding.ItemSendChatMessageBinding

class SendChatMessageAdapter() :
    BaseRecyclerViewAdapter<String, ItemSendChatMessageBinding>() {
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemSendChatMessageBinding {
        // Passing false leaves attaching the row view to the RecyclerView, which requires this.
        // The parent still supplies the layout params.
        return ItemSendChatMessageBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(holder: BaseBindViewHolder, item: String, position: Int) {
        holder.getBinding<ItemSendChatMessageBinding>().run {
            tvItemChatMessage.text = item
        }
    }
}
