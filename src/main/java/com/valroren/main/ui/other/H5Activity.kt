/*
 * Shows a web page in a WebView and fits the title bar and back button to it. initView turns on
 * JavaScript and DOM storage and installs the two clients, then initData reads the "url" and
 * "title" extras, shows the loading indicator and loads the page. The chrome client hides the
 * indicator when loading ends, chooses the title bar text and sends the page's file inputs to a
 * system picker. The pending picker callback is kept in a field until onActivityResult answers it.
 */
package com.valroren.main.ui.other

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.valroren.framework.base.BaseDataBindActivity
import com.valroren.main.databinding.ActivityArticleDetailBinding

/**
 * H5 页面的 Activity
 */
class H5Activity : BaseDataBindActivity<ActivityArticleDetailBinding>() {

    /**
     * At most one callback is held: an older one is answered with null before it is replaced, and
     * the field is cleared once a result is delivered.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private val fileChooserRequestCode = 0x1010

    /**
     * Title given by the caller; while it is empty the page's own title is used.
     */
    private var pageTitle: String = ""

    private val webChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // The loading indicator shown in initData is hidden only when progress reaches 100.
            if (newProgress == 100) {
                dismissLoading()
            }
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // 首页且传入了标题时使用传入的标题，否则使用网页标题（链接形式的标题不显示）
            if (view?.canGoBack() == false && pageTitle.isNotEmpty()) {
                mBinding.titleBar.setMiddleText(pageTitle)
            } else {
                val value =
                    if (title.isNullOrEmpty() || title.startsWith("http", true)) "" else title
                mBinding.titleBar.setMiddleText(value)
            }
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // Releases the page's earlier file input with no selection before the new request is
            // tracked.
            if (this@H5Activity.filePathCallback != null) {
                this@H5Activity.filePathCallback?.onReceiveValue(null)
                this@H5Activity.filePathCallback = null
            }
            this@H5Activity.filePathCallback = filePathCallback
            val intent: Intent? = fileChooserParams?.createIntent()
            // Returning true tells the WebView this activity will answer the callback; if the
            // picker cannot start, the field is cleared and false returns the request unanswered.
            return try {
                startActivityForResult(intent, fileChooserRequestCode)
                true
            } catch (e: Exception) {
                this@H5Activity.filePathCallback = null
                false
            }
        }
    }

    private val webViewClient = H5WebViewClient()

    override fun initData() {
        val url = intent?.getStringExtra("url")
        pageTitle = intent?.getStringExtra("title") ?: ""
        showLoading()
        url?.let {
            mBinding.webView.loadUrl(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.webView.run {
            settings.run {
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            // The qualifier is needed because inside run these bare names refer to the WebView's
            // own properties.
            webChromeClient = this@H5Activity.webChromeClient
            webViewClient = this@H5Activity.webViewClient
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == fileChooserRequestCode) {
            filePathCallback?.let {
                val results: Array<Uri>? =
                    WebChromeClient.FileChooserParams.parseResult(resultCode, data)
                it.onReceiveValue(results)
                this.filePathCallback = null
            }
        }
    }

    override fun onBackPressed() {
        // Back steps through the WebView history first; the activity closes only from the first
        // page.
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
