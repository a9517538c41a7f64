/*
 * Handles certificate errors on H5Activity's WebView by cancelling the request, so such a page
 * does not load.
 */
package com.valroren.main.ui.other

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

class H5WebViewClient : WebViewClient() {
    override fun onReceivedSslError(webView: WebView?, sslErrorHandler: SslErrorHandler?, sslError: SslError?) {
        super.onReceivedSslError(webView, sslErrorHandler, sslError)
        sslErrorHandler?.cancel()
    }
}
