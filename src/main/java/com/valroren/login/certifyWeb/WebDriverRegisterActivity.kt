/*
 * Hosts a registration web page in a WebView. The page URL is the environment's web URL plus a
 * hash route. After each page finishes loading, a header object built from the driver's jwt is
 * injected, and a bridge exposes the token, app info and page closing. When the page asks for a
 * file, the chooser's ValueCallback is held in fileCallback until one of two activity-result
 * launchers answers it with a Uri array or null. currentPageUrl, set on page finish, decides what
 * the bridge returns.
 */
package com.valroren.login.certifyWeb

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.valroren.common.dialog.ChoosePhotoDialog
import com.valroren.common.manager.AppEnvironmentManager
import com.valroren.common.provider.UserServiceProvider
import com.valroren.framework.base.BaseDataBindActivity
import com.valroren.login.databinding.ActivityWebDriverRegisterBinding

/**
 * 司机注册网页：网页选择文件时，由用户拍照或从相册选择
 */
class WebDriverRegisterActivity : BaseDataBindActivity<ActivityWebDriverRegisterBinding>() {

    /**
     * The hash route is appended to the environment's web URL, which is read on first use.
     */
    private val pageUrl: String by lazy { AppEnvironmentManager.getStoredEnvironment(this).webUrl + PAGE_H5 }
    private var fileCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Volatile because onPageFinished writes it on the UI thread while the bridge methods read it
     * on the WebView's JavaScript thread.
     */
    @Volatile
    private var currentPageUrl: String? = null
    private var photoUri: Uri? = null
    private lateinit var albumLauncher: ActivityResultLauncher<Intent>
    private lateinit var cameraLauncher: ActivityResultLauncher<Intent>

    companion object {
        private const val PAGE_H5 = "#/driver-register"

        @JvmStatic
        fun chooseAlbum(activity: WebDriverRegisterActivity): Any {
            val intent = Intent(Intent.ACTION_PICK, null)
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            activity.albumLauncher.launch(intent)
            return Unit
        }

        @JvmStatic
        fun takePhoto(activity: WebDriverRegisterActivity): Any {
            // The row is inserted before launch because the camera result is answered from
            // photoUri, not from the returned intent.
            activity.photoUri = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.photoUri)
            activity.cameraLauncher.launch(intent)
            return Unit
        }

        @JvmStatic
        fun clearFileCallback(activity: WebDriverRegisterActivity): Any {
            // Null tells the WebView the choice was cancelled, so the page can open a chooser
            // again.
            activity.fileCallback?.onReceiveValue(null)
            activity.fileCallback = null
            return Unit
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Launchers must be registered before the activity reaches STARTED, so they are set up
        // here rather than when a chooser opens.
        albumLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A non-OK result still reaches deliver, as null, so the pending callback is always
            // answered.
            deliver(if (it.resultCode == Activity.RESULT_OK) it.data?.data else null)
        }
        cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            deliver(if (it.resultCode == Activity.RESULT_OK) photoUri else null)
        }
        initWebView()
    }

    private fun deliver(uri: Uri?) {
        // A picked Uri becomes a one-element array, and null passes through as null; clearing the
        // field afterwards stops the same callback from being answered twice.
        fileCallback?.onReceiveValue(uri?.let { arrayOf(it) })
        fileCallback = null
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val settings = mBinding.webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = true
        settings.allowContentAccess = true
        mBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                mBinding.progressbar.progress = newProgress
                mBinding.progressbar.visibility = if (newProgress in 1..99) View.VISIBLE else View.GONE
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // 上一次未完成的选择先结束，网页才能再次选择文件
                WebDriverRegisterDispatchFunction0(this@WebDriverRegisterActivity, 2).invoke()
                fileCallback = filePathCallback
                val builder = ChoosePhotoDialog.Builder(this@WebDriverRegisterActivity)
                builder.onPickPhoto = WebDriverRegisterDispatchFunction0(this@WebDriverRegisterActivity, 0)
                builder.onTakePhoto = WebDriverRegisterDispatchFunction0(this@WebDriverRegisterActivity, 1)
                // 未选择就关闭时结束本次选择，网页才能再次选择文件
                builder.show().setOnCancelListener { WebDriverRegisterDispatchFunction0(this@WebDriverRegisterActivity, 2).invoke() }
                // Returning true tells the WebView that the app handles the chooser and will
                // answer the callback.
                return true
            }
        }
        mBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                currentPageUrl = view.url ?: url
                injectAppParams(view)
            }
        }
        mBinding.webView.addJavascriptInterface(AndroidBridge(), "AndroidBridge")
    }

    private fun isAppPage(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        // Scheme, host and port must match pageUrl, with scheme and host compared ignoring case;
        // path and fragment do not matter. An omitted port is -1, so an explicit 443 does not
        // match an omitted one.
        val base = Uri.parse(pageUrl)
        val target = Uri.parse(url)
        return !base.host.isNullOrEmpty() && target.scheme.equals(base.scheme, true) &&
            target.host.equals(base.host, true) && target.port == base.port
    }

    private fun injectAppParams(view: WebView) {
        // Only pages on the app's origin get the header, so the jwt is not injected into pages
        // elsewhere.
        if (!isAppPage(view.url)) return
        val headerJson = WebDriverListActivity.buildHeaderJson(UserServiceProvider.getDriverInfo()?.jwt.orEmpty())
        // Runs after every page finish, so each navigation within the origin sets
        // window.__APP__INJECT__ again; the result callback is not used.
        view.evaluateJavascript("javascript:(function() { window.__APP__INJECT__ = { header: $headerJson }; })()", null)
    }

    override fun initData() {
        mBinding.webView.loadUrl(pageUrl)
    }

    override fun initListener() {
        mBinding.ivBack.setOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        // Back steps through the web history first and leaves the activity only when there is
        // none.
        if (mBinding.webView.canGoBack()) mBinding.webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        mBinding.webView.destroy()
        super.onDestroy()
    }

    /**
     * Bridge methods run on a WebView background thread, not on the UI thread.
     */
    inner class AndroidBridge {
        @JavascriptInterface
        fun getToken(): String = if (isAppPage(currentPageUrl)) UserServiceProvider.getDriverInfo()?.jwt.orEmpty() else ""

        @JavascriptInterface
        fun getAppInfo(): String = WebDriverListActivity.buildHeaderJson(getToken())

        @JavascriptInterface
        fun closePage() {
            // finish() is posted to the UI thread because the bridge call arrives on another
            // thread.
            runOnUiThread { finish() }
        }
    }
}
