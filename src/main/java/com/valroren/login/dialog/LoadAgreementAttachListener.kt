/*
 * Waits for the shadow layout to attach, then loads the agreement page in the web view and ties
 * the web view's lifetime to the layout through a detach listener.
 */
package com.valroren.login.dialog

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.ViewCompat
import com.lihang.ShadowLayout

class LoadAgreementAttachListener(
    private val shadowLayout: ShadowLayout,
    private val webView: WebView
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        // Unregistered first so this runs once per listener and never stacks extra detach
        // listeners.
        shadowLayout.removeOnAttachStateChangeListener(this)
        if (!ViewCompat.isAttachedToWindow(view)) {
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.destroy()
        } else {
            view.addOnAttachStateChangeListener(
                LoadAgreementDetachListener(
                    view,
                    webView
                )
            )
        }
        // The current time in the query makes every request URL distinct.
        webView.loadUrl("https://www.ride-service.example/bt/jl_reminder.html?date=${System.currentTimeMillis()}")
    }

    override fun onViewDetachedFromWindow(view: View) {
    }
}
