/*
 * Shows a driver-list H5 page in a WebView, or a wrapped HTML snippet when htmlContent is set.
 * initView rebuilds pageUrl from the stored environment and configures the WebView, and initData
 * loads the content. The chrome client drives the progress bar, the title and file picking. The
 * web client tracks currentPageUrl, retries one connect failure and swaps in an error view. After
 * every finished page it injects a header object, but only into pages with the same scheme, host
 * and port as pageUrl. AndroidBridge gives page scripts the header JSON, the token and a close
 * action, and applies the same origin check to currentPageUrl.
 */
package com.valroren.login.certifyWeb

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.viewmodel.CreationExtras

import com.alibaba.android.arouter.facade.annotation.Route
import com.valroren.common.R
import com.valroren.common.manager.AppEnvironmentManager
import com.valroren.common.provider.UserServiceProvider
import com.valroren.framework.base.BaseDataBindActivity
import com.valroren.framework.helper.SumAppHelper
import com.valroren.framework.log.LogUtil
import com.valroren.framework.manager.AppManager
import com.valroren.framework.utils.DeviceInfoUtils
import com.valroren.framework.utils.NetworkUtil
import com.valroren.login.databinding.ActivityWebDriverListBinding

import org.json.JSONObject

@Route(path = "/login/activity/driver_list")
class WebDriverListActivity : BaseDataBindActivity<ActivityWebDriverListBinding>() {

    /**
     * This is only a default: initView replaces it with the environment webUrl plus pageH5, and
     * isAppPage takes its origin from whatever is stored here.
     */
    private var pageUrl: String? = "https://h5.example/driver-h5/" + "#/driver-list"

    private var pageH5: String = "#/driver-list"

    /**
     * Fixed title shown whenever the WebView has no back history.
     */
    private var pageTitle: String = DEFAULT_TITLE

    private var htmlContent: String? = null
    private var valueCallback: ValueCallback<Uri>? = null
    private var valueCallbackArray: ValueCallback<Array<Uri>>? = null
    /**
     * Set by onReceivedError for main-frame failures and cleared in each onPageStarted;
     * onPageFinished reads it to decide whether to reveal the WebView.
     */
    private var hasMainFrameLoadError = false
    /**
     * Allows one automatic reload after ERROR_CONNECT; reset only when a page finishes with no
     * main-frame error, so two failures in a row show the failure view.
     */
    private var hasRetriedConnect = false

    /**
     * Written by WebViewClient callbacks on the UI thread and read by AndroidBridge methods, which
     * WebView calls on its own background thread.
     */
    @Volatile
    private var currentPageUrl: String? = null


    companion object {
        private const val REQUEST_CODE_FILE_CHOOSER = 0x1010
        private const val RESULT_CODE_FILE_CHOOSER = 0x1011

        private const val KEY_HTML_CONTENT = "html_content"
        private const val DEFAULT_TITLE = "夜间司机审核"

        /**
         * 构建 header JSON
         */
        fun buildHeaderJson(token: String): String {
            // Values are read fresh on each call; the token goes in twice, as "Bearer <token>" and
            // raw, so an empty token yields "Authorization": "Bearer " and "token": "".
            val json = JSONObject().apply {
                put("x-os", "android")
                put("x-deviceId", DeviceInfoUtils.deviceId)
                put("x-appCode", AppManager.getVersionCode(SumAppHelper.getApp()).toString())
                put("x-appVersion", AppManager.getVersionName(SumAppHelper.getApp()))
                put("x-systemVersion", Build.VERSION.RELEASE ?: "")
                put("x-networkType", NetworkUtil.getNetworkType(SumAppHelper.getApp()).name)
                put("x-mobileType", "${Build.BRAND ?: ""} ${DeviceInfoUtils.model}")
                put("Content-type", "application/json; charset=utf-8")
                put("Authorization", "Bearer $token")
                put("token", token)
                put("sourceFrom", "drv")
                put("appType", "drv")
            }
            return json.toString()
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val settings = mBinding.webView.settings
        settings.javaScriptEnabled = true
        settings.loadsImagesAutomatically = true
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.allowFileAccess = true
        settings.allowContentAccess = true
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.defaultTextEncodingName = "UTF-8"
        settings.mediaPlaybackRequiresUserGesture = false
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.setSupportMultipleWindows(false)

        mBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                mBinding.progressbar.progress = newProgress
                // Visible only strictly between 0 and 100: progress 0 and 100 both hide the bar,
                // and 100 also ends the loading dialog.
                mBinding.progressbar.visibility = if (newProgress in 1..99) View.VISIBLE else View.GONE
                if (newProgress == 100) {
                    dismissLoading()
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)

                // 页面不能返回时优先显示固定标题，否则显示网页标题。
                if (view != null && !view.canGoBack() && pageTitle.isNotBlank()) {
                    mBinding.tvTitle.text = pageTitle
                } else {
                    val webTitle = title?.takeUnless { it.startsWith("http", ignoreCase = true) }.orEmpty()
                    if (webTitle.isNotBlank()) {
                        mBinding.tvTitle.text = webTitle
                    }
                }
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // A chooser request still waiting is answered with null before the new callback
                // replaces it, so the older request does not stay pending.
                valueCallbackArray?.onReceiveValue(null)
                valueCallbackArray = filePathCallback
                return try {
                    startActivityForResult(
                        fileChooserParams.createIntent(),
                        REQUEST_CODE_FILE_CHOOSER
                    )
                    true
                } catch (e: Exception) {
                    // If no activity can handle the chooser intent, the callback is dropped and
                    // false is returned, which tells WebView the callback will not be invoked.
                    valueCallbackArray = null
                    false
                }
            }

            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                LogUtil.d(
                    msg = "Console: ${consoleMessage.message()} -- From line ${consoleMessage.lineNumber()} of ${consoleMessage.sourceId()}",
                    tag = TAG
                )
                // Returning true marks the message as handled after it is sent to LogUtil.
                return true
            }
        }

        mBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(
                view: WebView,
                url: String,
                favicon: Bitmap?
            ) {
                super.onPageStarted(view, url, favicon)
                currentPageUrl = url
                hasMainFrameLoadError = false
                showLoading()
            }


            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Prefers the WebView's current URL and falls back to the callback argument;
                // AndroidBridge gates the token on this value.
                currentPageUrl = view.url ?: url
                if (!hasMainFrameLoadError) {
                    hasRetriedConnect = false
                    mBinding.webView.visibility = View.VISIBLE
                }
                // Runs after every finish, error pages included; injectAppParams itself skips
                // pages from other origins.
                injectAppParams(view)
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                // Failures of subresources such as images or scripts are ignored, so only document
                // loads change the error state.
                if (!request.isForMainFrame) return
                hasMainFrameLoadError = true
                dismissLoading()
                when (error.errorCode) {
                    ERROR_HOST_LOOKUP -> loadingFailureView()
                    // On the first connect error, cache, history and form data are cleared and
                    // view.url is reloaded; if that reload also fails before any clean finish, the
                    // failure view is shown.
                    ERROR_CONNECT -> if (hasRetriedConnect) loadingFailureView() else {
                        hasRetriedConnect = true
                        mBinding.webView.clearCache(true)
                        mBinding.webView.clearHistory()
                        mBinding.webView.clearFormData()
                        view.url?.let { mBinding.webView.loadUrl(it) }
                    }

                    else -> {
                        // Other error codes leave the WebView's own error page visible and hide
                        // the empty view.
                        mBinding.webView.visibility = View.VISIBLE
                        mBinding.viewEmptyData.visibility = View.GONE
                    }
                }
                LogUtil.e(
                    msg = "onReceivedError: ${error.errorCode} - ${error.description}",
                    tag = TAG
                )
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // Any certificate error cancels the load, which then fails without showing the
                // page.
                handler.cancel()
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // Every navigation is loaded into this same WebView; returning true tells WebView
                // the request has been handled here.
                view.loadUrl(request.url.toString())
                return true
            }
        }

        // Page scripts reach the bridge through the global name "AndroidBridge".
        mBinding.webView.addJavascriptInterface(AndroidBridge(), "AndroidBridge")
    }


    private fun isAppPage(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        val base = pageUrl?.let { Uri.parse(it) } ?: return false
        if (base.host.isNullOrEmpty()) return false
        val target = Uri.parse(url)
        return target.scheme.equals(base.scheme, ignoreCase = true) &&
            target.host.equals(base.host, ignoreCase = true) &&
            target.port == base.port
    }

    private fun injectAppParams(view: WebView) {
        if (!isAppPage(view.url)) return
        val token = UserServiceProvider.getDriverInfo()?.jwt.orEmpty()
        val headerJson = buildHeaderJson(token)
        // The JSON text is spliced in directly as a JavaScript object literal, so the page sees
        // window.__APP__INJECT__.header as an object.
        val js = """
            javascript:(function() {
                var header = $headerJson;
                window.__APP__INJECT__ = {
                    header: header
                };
            })()
        """.trimIndent()
        // The evaluation result is not needed, so no callback is passed.
        view.evaluateJavascript(js, null)
    }

    private fun loadingFailureView() {
        mBinding.viewEmptyData.setEmptyImage(R.mipmap.ic_network_error)
        mBinding.viewEmptyData.binding.tvNoData.text = getString(R.string.str_network_error)
        mBinding.viewEmptyData.visibility = View.VISIBLE
        mBinding.webView.visibility = View.GONE
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Inline HTML takes priority over pageUrl; if neither is set, the loading shown above is
     * dismissed at once because no page callbacks will follow.
     */
    override fun initData() {
        showLoading()
        when {
            !htmlContent.isNullOrEmpty() -> {
                val htmlPage = """
                    <html><head>
                    <meta charset="utf-8">
                    <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no">
                    <style>
                    body { margin: 0; padding: 12px; word-wrap: break-word; font-size: 16px; line-height: 1.6; color: #333; }
                    img { max-width: 100%; height: auto; }
                    video { max-width: 100%; height: auto; }
                    table { max-width: 100%; overflow-x: auto; }
                    * { box-sizing: border-box; }
                    </style>
                    </head><body>$htmlContent</body></html>
                """.trimIndent()
                // A null base URL gives the snippet no origin, so isAppPage fails and no header is
                // injected into it.
                mBinding.webView.loadDataWithBaseURL(
                    null,
                    htmlPage,
                    "text/html",
                    "utf-8",
                    null
                )
            }

            !pageUrl.isNullOrEmpty() -> {
                // The branch condition guarantees pageUrl is non-null here.
                mBinding.webView.loadUrl(pageUrl!!)
            }

            else -> {
                dismissLoading()
            }
        }
    }

    override fun initListener() {
        // The toolbar back button follows the same history-first rule as onBackPressed.
        mBinding.ivBack.setOnClickListener {
            if (mBinding.webView.canGoBack()) {
                mBinding.webView.goBack()
            } else {
                finish()
            }
        }

    }

    override fun initView(bundle: Bundle?) {
        mBinding.tvTitle.text = pageTitle
        // isAppPage and initData both read the URL built here from the stored environment.
        pageUrl = AppEnvironmentManager.getStoredEnvironment(this).webUrl + pageH5
        initWebView()

    }

    override fun onBackPressed() {
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            // parseResult returns null when the picker is cancelled; either way the web page gets
            // an answer and the callback is cleared.
            valueCallbackArray?.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(
                    resultCode,
                    intent
                )
            )
            valueCallbackArray = null
        }
    }

    override fun onDestroy() {
        // Loading is stopped and the chrome client detached before destroy; super.onDestroy runs
        // last, so mBinding is still usable here.
        mBinding.webView.apply {
            stopLoading()
            webChromeClient = null
            removeAllViews()
            destroy()
        }
        super.onDestroy()
    }

    /**
     * These methods run on a WebView background thread, which is why closePage posts finish to the
     * UI thread.
     */
    inner class AndroidBridge {
        @JavascriptInterface
        fun getToken(): String {
            if (!isAppPage(currentPageUrl)) return ""
            return UserServiceProvider.getDriverInfo()?.jwt.orEmpty()
        }

        @JavascriptInterface
        fun getAppInfo(): String {
            // The header JSON is returned on any page, but the token is blanked unless the current
            // page shares pageUrl's origin.
            val token = if (isAppPage(currentPageUrl)) {
                UserServiceProvider.getDriverInfo()?.jwt.orEmpty()
            } else {
                ""
            }
            return buildHeaderJson(token)
        }

        @JavascriptInterface
        fun closePage() {
            runOnUiThread { finish() }
        }
    }
}
