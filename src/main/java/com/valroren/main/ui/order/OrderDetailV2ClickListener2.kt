/*
 * Click handler over an OrderDetailV2MapSession, with kind choosing the action. Kind 0 refits the
 * map camera, kind 1 toggles the route image, and kind 2 toggles the extra-route panel and swaps
 * the route icon to match. Any other kind opens a voice popup anchored to lVoice. Kinds 1 and 2 do
 * nothing until the route adapter's selection state reports a route map.
 */
package com.valroren.main.ui.order

import android.view.View
import com.valroren.main.R
import com.valroren.main.dialog.VoiceArrow
import razerdp.basepopup.BasePopupWindow

class OrderDetailV2ClickListener2(
    private val session: OrderDetailV2MapSession,
    private val kind: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> session.fitCamera()
            1 -> {
                if (!session.routeAdapter.selectionState.hasRouteMap()) return
                session.binding.ivRoute.visibility =
                    if (session.binding.ivRoute.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            2 -> {
                if (!session.routeAdapter.selectionState.hasRouteMap()) return
                session.binding.layoutDetailRouteMore.root.apply {
                    visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    // The icon is picked after the visibility flip, so it shows the panel's new
                    // state: the select icon when open, the normal icon when hidden.
                    session.binding.ivRoute.setImageResource(
                        if (visibility == View.VISIBLE) R.mipmap.img_route_select_popup else R.mipmap.img_route_normal_popup
                    )
                }
            }
            else -> {
                // The popup opens only while the session can update UI and voice settings are
                // enabled.
                if (!session.canUpdateUi() || !session.voiceSettingsEnabled) return
                // Any popup already open is dismissed before the new one replaces it in
                // session.voiceArrow, so only one is tracked at a time.
                session.voiceArrow?.dismiss(true)
                session.voiceArrow = VoiceArrow(session.activity, session.voiceMode).apply {
                    listener = SimpleVoiceCase(session, this)
                    setPopupGravityMode(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR)
                    showPopupWindow(session.binding.lVoice)
                }
            }
        }
    }
}
