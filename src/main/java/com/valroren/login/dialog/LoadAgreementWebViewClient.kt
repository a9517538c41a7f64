package com.valroren.login.dialog

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.valroren.common.constant.privacyUrl
import com.valroren.common.provider.MainServiceProvider

class LoadAgreementWebViewClient(private val builder: AgreeProtocolDialog.Builder) :
    WebViewClient() {

    /**
     * Returning true cancels navigation in this web view, and returning false lets it load the URL
     * itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // Navigations outside the main frame are always cancelled.
        if (!request.isForMainFrame) {
            return true
        }
        val url = request.url.toString()
        // The two agreement links open in a separate H5 screen with a title, and the privacy one
        // swaps in privacyUrl().
        when {
            url == "https://www.ride-service.example/bt/driverUserAgree.html"->{
                MainServiceProvider.toH5(builder.activity,url,"用户协议")
            }
            url=="https://www.ride-service.example/bt/driverPrivacy.html"->{
                MainServiceProvider.toH5(builder.activity, privacyUrl(),"隐私政策")
            }
            else->{
                // An https link loads in place, and any other scheme is cancelled.
                return request.url.scheme != "https"
            }
        }
        return true
    }
}
