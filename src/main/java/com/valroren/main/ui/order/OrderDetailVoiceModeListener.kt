/*
 * Handles the voice-mode choice from the VoiceArrow dialog. It updates the voice label and icon,
 * sets the navigation speech state, saves the mode and closes the dialog.
 */
package com.valroren.main.ui.order

import com.valroren.common.R
import com.valroren.framework.ext.getStringRes
import com.valroren.main.dialog.VoiceArrow

class OrderDetailVoiceModeListener(
    private val activity: OrderDetailActivity,
    private val voiceArrow: VoiceArrow
) : VoiceArrow.OnClickLayoutListener {
    override fun onModeSelected(k: Int) {

        // 0 stops speech, 1 uses broadcast mode 2 (normal label), and 2 uses broadcast mode 1
        // (easy label).
        if (k == 0) {
            activity.mBinding.tvVoice.text = activity.getStringRes(R.string.voice_close)
            activity.mBinding.ivVoice.setImageDrawable(activity.getDrawable(R.mipmap.ic_voice_off))
            activity.navi?.stopSpeak()
        } else if (k == 1) {
            activity.mBinding.tvVoice.text = activity.getStringRes(R.string.voice_normal)
            activity.mBinding.ivVoice.setImageDrawable(activity.getDrawable(R.mipmap.ic_voice_normal_off))
            activity.navi?.setBroadcastMode(2)
            activity.navi?.startSpeak()
        } else if (k == 2) {
            activity.mBinding.tvVoice.text = activity.getStringRes(R.string.voice_easy)
            activity.mBinding.ivVoice.setImageDrawable(activity.getDrawable(R.mipmap.ic_voice_easy_off))
            activity.navi?.setBroadcastMode(1)
            activity.navi?.startSpeak()
        }
        // Any other value leaves the UI and speech unchanged, but it is still saved and the dialog
        // still closes.
        activity.routeMode = k
        voiceArrow.dismiss(true)
    }
}
