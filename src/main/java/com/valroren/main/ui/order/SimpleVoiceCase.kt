package com.valroren.main.ui.order

import com.valroren.common.R
import com.valroren.main.dialog.VoiceArrow

/**
 * 行程页（V2）语音播报模式选择：0 静音，1 详细播报，2 简洁播报
 */
class SimpleVoiceCase(
    private val session: OrderDetailV2MapSession,
    private val voiceArrow: VoiceArrow
) : VoiceArrow.OnClickLayoutListener {
    override fun onModeSelected(mode: Int) {
        val binding = session.binding
        when (mode) {
            0 -> {
                binding.tvVoice.text = session.activity.getString(R.string.voice_close)
                binding.ivVoice.setImageResource(R.mipmap.ic_voice_off)
                session.navi?.stopSpeak()
            }
            1 -> {
                binding.tvVoice.text = session.activity.getString(R.string.voice_normal)
                binding.ivVoice.setImageResource(R.mipmap.ic_voice_normal_off)
                session.navi?.setBroadcastMode(2)
                session.navi?.startSpeak()
            }
            else -> {
                binding.tvVoice.text = session.activity.getString(R.string.voice_easy)
                binding.ivVoice.setImageResource(R.mipmap.ic_voice_easy_off)
                session.navi?.setBroadcastMode(1)
                session.navi?.startSpeak()
            }
        }
        session.voiceMode = mode
        voiceArrow.dismiss(true)
    }
}
