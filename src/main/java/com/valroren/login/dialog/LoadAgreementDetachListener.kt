/*
 * When the watched view detaches, removes the web view from its parent and destroys it,
 * unregistering itself first so this runs only once.
 */
package com.valroren.login.dialog

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

class LoadAgreementDetachListener(private val view: View, private val webView: WebView) :
    View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
    }

    override fun onViewDetachedFromWindow(view: View) {
        this.view.removeOnAttachStateChangeListener(this)
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.destroy()
    }
}
