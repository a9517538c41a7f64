/*
 * Builds a bottom chat dialog with two vertical lists of preset phrases and buttons for closing,
 * typing and sending. Click handling is handed to OrderMsgClickHandler and CertifyActionHandler,
 * each given this builder and an integer that tells the sources apart.
 */
package com.valroren.main.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.valroren.framework.base.BaseDialog
import com.valroren.framework.base.BaseDialogFragment
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.manager.AppManager
import com.valroren.login.certify.CertifyActionHandler
import com.valroren.main.databinding.DialogChatBinding
import com.valroren.main.ui.order.adapter.ChatConversationsAdapter
import com.valroren.main.ui.order.adapter.SendChatMessageAdapter
import app.main.callbacks.OrderMsgClickHandler

class OrderMsgDialog {
    class Builder(activity: FragmentActivity) :
        BaseDialogFragment.Builder<Builder>(activity) {
        val binding = DialogChatBinding.inflate(LayoutInflater.from(activity))
        /**
         * Both adapters are public, so handlers that receive this builder can reach the lists.
         */
        var sendChatMessageAdapter: SendChatMessageAdapter? = null
        var chatConversationsAdapter: ChatConversationsAdapter? = null

        init {
            contentView = binding.root
            width = ViewGroup.LayoutParams.MATCH_PARENT
            // Full width and 95% of screen height, e.g. 2000 px gives 1900, anchored at the bottom
            // with the bottom animation.
            height = (AppManager.screenHeight * 0.95).toInt()
            animStyle = BaseDialog.AnimStyle.BOTTOM_ANIM
            gravity = Gravity.BOTTOM
            canceledOnTouchOutside = false
            // Close, input and send share OrderMsgClickHandler and are told apart by the values 2,
            // 0 and 1.
            binding.close.setOnDebouncedClickListener(OrderMsgClickHandler(this, 2))
            // Phrases for the lower list, set into sendChatMessageAdapter further down.
            val list = arrayListOf(
                "您好，请问可以早点出发吗？",
                "您好，请问可以晚点出发吗？",
                "您好，请问上车定位准吗？我会按照导航来接您"
            )
            // Field initializers run before init, so both adapters are still null here and each
            // setup block runs once per builder.
            if (chatConversationsAdapter == null) {
                val manager = LinearLayoutManager(activity)
                manager.orientation = LinearLayoutManager.VERTICAL
                chatConversationsAdapter =
                    ChatConversationsAdapter()
                binding.rvChat.layoutManager = manager
                binding.rvChat.adapter = chatConversationsAdapter
                // The upper list gets four fixed reply phrases.
                chatConversationsAdapter!!.setList(
                    arrayListOf(
                        "司机师傅速来接我!",
                        "请稍等，我马上就来！",
                        "我就等在小区门口，请按照导航路线过来！",
                        "好的"
                    )
                )
            }
            if (sendChatMessageAdapter == null) {
                val manager = LinearLayoutManager(activity)
                manager.orientation = LinearLayoutManager.VERTICAL
                sendChatMessageAdapter =
                    SendChatMessageAdapter()
                binding.rvChatMessage.layoutManager = manager
                binding.rvChatMessage.adapter = sendChatMessageAdapter
            }
            sendChatMessageAdapter?.setList(list)
            // Taps on a preset message go to CertifyActionHandler with the value 9, not to
            // OrderMsgClickHandler.
            sendChatMessageAdapter?.onItemClickListener = CertifyActionHandler(this, 9)
            binding.ivChatInput.setOnDebouncedClickListener(OrderMsgClickHandler(this, 0))
            binding.ivChatSend.setOnDebouncedClickListener(OrderMsgClickHandler(this, 1))
        }
    }
}
