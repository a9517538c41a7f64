/*
 * Shows a per-user QR code for offline order submission and lets the user save it as a poster
 * image to the gallery. The user's role decides whether the alliance tab is offered. switchTab
 * routes every tab change into requestSubmissionCode, which asks the view model for a URL.
 * loadQrBitmap then either decodes an inline base64 image or loads the URL remotely, trims the
 * white margin and keeps the result in qrBitmap alongside qrUrl. Saving reads those two fields,
 * renders a detached copy of the poster layout into a bitmap on the main thread, and writes a JPEG
 * through MediaStore on Android 10+ or to a public Pictures file before that. bindUserInfo must
 * set isDispatcher before initRoleState and switchTab read it.
 */
package com.valroren.main.ui.submission

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras

import com.alibaba.android.arouter.facade.annotation.Route
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.valroren.common.permssions.PermissionInterceptor
import com.valroren.common.provider.UserServiceProvider
import com.valroren.framework.base.BaseMvvmActivity
import com.valroren.framework.helper.SumAppHelper
import com.valroren.framework.log.LogUtil
import com.valroren.framework.toast.TipsToast
import com.valroren.framework.utils.StatusBarSettingHelper
import com.valroren.glide.setUrlAsBitmap
import com.valroren.main.databinding.ActivityOrderSubmissionBinding
import com.valroren.main.databinding.LayoutOrderSubmissionPosterBinding

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/main/activity/order_submission")
class OrderSubmissionActivity : BaseMvvmActivity<ActivityOrderSubmissionBinding, OrderSubmissionViewModel>() {

    /**
     * Trimmed QR bitmap shown on screen; null until a load succeeds, and savePoster refuses to run
     * while it is null. The save button is disabled while a new code loads, so a value from the
     * previous tab cannot be saved through it.
     */
    private var qrBitmap: Bitmap? = null
    /**
     * Raw URL or data URI from the last successful response; saving only checks that it is
     * non-blank.
     */
    private var qrUrl: String? = null
    /**
     * Tab whose code is displayed or requested; the observer compares against it to drop responses
     * for tabs no longer selected.
     */
    private var currentType: SubmissionCodeType = SubmissionCodeType.DRIVER
    /**
     * True only when the user info's is_dispatcher equals DISPATCHER_FLAG; non-dispatchers can
     * never reach the ALLIANCE tab.
     */
    private var isDispatcher: Boolean = false

    /**
     * Replaces the activity's default extras with an empty set, so a view model factory reading
     * creation extras receives none of them.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarSettingHelper.setImmersive(this)
        bindUserInfo()
        initRoleState()
        // force is needed because initRoleState has already set currentType to this tab, and
        // without it the first request would be skipped.
        switchTab(currentType, force = true)
    }

    override fun initListener() {
        mBinding.posterLayout.failContainer.setOnClickListener(OrderSubmissionClickListener(this, 0))
        mBinding.btnSave.setOnClickListener(OrderSubmissionClickListener(this, 2))
        mBinding.clBack.setOnClickListener(OrderSubmissionClickListener(this, 1))
        mBinding.posterLayout.tvAllianceCode.setOnClickListener(OrderSubmissionClickListener(this, 4))
        mBinding.posterLayout.tvDriverCode.setOnClickListener(OrderSubmissionClickListener(this, 3))
    }

    /**
     * Puts the screen into its loading state and asks the view model for this tab's code; the
     * answer arrives through the LiveData observer below.
     */
    private fun requestSubmissionCode(type: SubmissionCodeType) {
        LogUtil.log("OrderSubmissionActivity: 开始请求线下报单二维码, type=${type.name}")
        showLoading()
        showLoadingState()
        val liveData = mViewModel.submissionCode(type)
        // Observers are removed on the first emission, so each call is one-shot; a retry or tab
        // switch gets a new LiveData.
        liveData.observe(this) { info ->
            liveData.removeObservers(this)
            // A newer tab switch has superseded this request
            if (type != currentType) return@observe
            // Reached only for the current tab, so a stale response leaves the loading indicator
            // in place for the newer request.
            dismissLoading()
            val url = info?.url
            // A null info, a null url and a blank url all fall through to the failure state.
            if (!url.isNullOrBlank()) {
                qrUrl = url
                loadQrBitmap(url)
                return@observe
            }
            showFailureState()
        }
    }

    private fun switchTab(type: SubmissionCodeType, force: Boolean = false) {
        // A non-dispatcher asking for ALLIANCE is redirected to DRIVER; the recursion runs at most
        // once because DRIVER passes this check. Example: a non-dispatcher already on DRIVER taps
        // alliance, gets redirected, and the equality check below then returns without a request.
        if (!isDispatcher && type == SubmissionCodeType.ALLIANCE) {
            switchTab(SubmissionCodeType.DRIVER, force)
            return
        }
        // Tapping the selected tab again does nothing unless forced.
        if (!force && currentType == type) return
        currentType = type
        updateTabState()
        requestSubmissionCode(type)
    }

    private fun loadQrBitmap(url: String) {
        // Data URIs decode synchronously here; any other value yields null and goes to the remote
        // load.
        val localBitmap = decodeBase64Bitmap(url)
        if (localBitmap != null) {
            qrBitmap = trimQrWhiteBorder(localBitmap)
            mBinding.posterLayout.ivQr.setImageBitmap(qrBitmap)
            updatePosterState(success = true)
            return
        }

        // The callback trims the downloaded bitmap, puts it on ivQr and enables saving, the same
        // as the inline path.
        mBinding.posterLayout.ivQr.setUrlAsBitmap(url, event = {
            qrBitmap = trimQrWhiteBorder(it)
            mBinding.posterLayout.ivQr.setImageBitmap(qrBitmap)
            updatePosterState(success = true)
        })
    }

    private fun requestAlbumPermission() {
        // From Android 10 the MediaStore path needs no runtime storage permission, so saving
        // starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            savePoster()
            return
        }

        // Older versions request two permissions and save only when all of them are granted.
        XXPermissions.with(this@OrderSubmissionActivity)
            .permission(PermissionLists.l())
            .permission(PermissionLists.g())
            .interceptor(PermissionInterceptor())
            .request { _, allGiven ->
                if (allGiven) {
                    savePoster()
                } else {
                    TipsToast.showTips("保存失败，请开启相册权限后重试")
                }
            }
    }

    private fun savePoster() {
        // Copied into locals so the null checks hold for the values used after the coroutine
        // suspends.
        val bitmap = qrBitmap
        val url = qrUrl
        if (bitmap == null || url.isNullOrBlank()) {
            TipsToast.showTips("保存失败，请开启相册权限后重试")
            return
        }
        showLoading("正在保存...")
        // lifecycleScope starts on the main thread, so inflating and drawing the poster stays
        // there and only the file write moves to Dispatchers.Default.
        lifecycleScope.launch {
            val poster = createPosterBitmap(bitmap)
            val success = withContext(Dispatchers.Default) {
                // A null poster means rendering failed and is reported as a failed save.
                if (poster == null) false else savePosterToAlbum(poster)
            }
            dismissLoading()
            TipsToast.showTips(if (success) getString(com.valroren.common.R.string.default_save_success) else "保存失败，请开启相册权限后重试")
        }
    }

    @SuppressLint("UseKtx")
    private fun createPosterBitmap(qrBitmap: Bitmap): Bitmap? {
        // Inflates a fresh poster layout that is not attached to any window, binds it, then
        // measures and lays it out by hand, because a detached view has no size. It draws into an
        // ARGB_8888 bitmap of that size. Example: a 1080 px wide screen with 1500 px of content
        // gives 1080 × 1500 × 4 = 6,480,000 bytes. Any exception yields null.
        return try {
            val posterBinding = LayoutOrderSubmissionPosterBinding.inflate(layoutInflater)
            bindPoster(posterBinding, qrBitmap)

            val posterView = posterBinding.root
            measurePoster(posterView)

            val result = Bitmap.createBitmap(
                posterBinding.root.width,
                posterBinding.root.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(result)
            posterBinding.root.draw(canvas)
            result
        } catch (e: Exception) {
            LogUtil.log("OrderSubmissionActivity: 生成海报位图失败, error=${e.message}")
            null
        }
    }

    private fun measurePoster(posterView: View) {
        // The width is fixed to the screen width and the height is UNSPECIFIED, so the poster is
        // as tall as its content; laying out at the origin gives draw non-empty bounds.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        posterView.measure(widthSpec, heightSpec)
        posterView.layout(0, 0, posterView.measuredWidth, posterView.measuredHeight)
    }

    private fun bindPoster(posterBinding: LayoutOrderSubmissionPosterBinding, qrBitmap: Bitmap?) {
        // Copies the on-screen name, phone, role visibility and tab selection onto the detached
        // copy so the saved image matches the screen. The QR is forced visible and the failure
        // panel hidden regardless of the live state.
        val userInfo = UserServiceProvider.getUserService().getUserInfo()
        posterBinding.tvName.text = userInfo?.name?.takeIf { it.isNotBlank() } ?: "司机师傅"
        posterBinding.tvPhone.text = userInfo?.phone?.takeIf { it.isNotBlank() } ?: "--"
        posterBinding.clTabContainer.visibility = if (isDispatcher) View.VISIBLE else View.INVISIBLE
        posterBinding.tvTips.visibility = if (isDispatcher) View.GONE else View.VISIBLE
        posterBinding.tvAllianceCode.isSelected = currentType == SubmissionCodeType.ALLIANCE
        posterBinding.tvDriverCode.isSelected = currentType == SubmissionCodeType.DRIVER
        posterBinding.ivQr.setImageBitmap(qrBitmap)
        posterBinding.ivQr.visibility = View.VISIBLE
        posterBinding.failContainer.visibility = View.GONE
    }

    fun savePosterToAlbum(poster: Bitmap): Boolean {
        // The millisecond timestamp names each file; exceptions from either path, including a
        // failed compress, become false.
        return try {
            val fileName = "submission_${System.currentTimeMillis()}.jpg"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                savePosterByMediaStore(poster, fileName)
            } else {
                savePosterByLegacyFile(poster, fileName)
            }
        } catch (e: Exception) {
            LogUtil.log("OrderSubmissionActivity: 海报写入相册失败, error=${e.message}")
            false
        }
    }

    private fun savePosterByMediaStore(poster: Bitmap, fileName: String): Boolean {
        val contentResolver = SumAppHelper.getApp().contentResolver
        // IS_PENDING = 1 hides the entry from other apps until writing ends; it is cleared to 0
        // after a successful compress.
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "SumTea")
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }
        // If the insert returns null, nothing was created and the save fails.
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        return try {
            val outputStream = contentResolver.openOutputStream(uri) ?: throw IllegalStateException("openOutputStream return null")
            outputStream.use { stream ->
                val compressed = poster.compress(Bitmap.CompressFormat.JPEG, 95, stream)
                stream.flush()
                if (!compressed) {
                    throw IllegalStateException("bitmap compress return false")
                }
            }
            values.clear()
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            contentResolver.update(uri, values, null, null)
            true
        } catch (e: Exception) {
            // Removes the half-written entry so no empty image is left in the gallery.
            deleteQuietly(uri)
            false
        }
    }

    @Suppress("DEPRECATION")
    private fun savePosterByLegacyFile(poster: Bitmap, fileName: String): Boolean {
        val picturesDir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "SumTea"
        )
        // A missing folder that cannot be created fails the save before any file is opened.
        if (!picturesDir.exists() && !picturesDir.mkdirs()) {
            return false
        }
        val file = File(picturesDir, fileName)
        FileOutputStream(file).use { outputStream ->
            val compressed = poster.compress(Bitmap.CompressFormat.JPEG, 95, outputStream)
            outputStream.flush()
            if (!compressed) {
                throw IllegalStateException("bitmap compress return false")
            }
        }
        // Registers the written file in MediaStore by its absolute path. The broadcast below asks
        // the media scanner to index it. true is returned whatever the insert returns.
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DATA, file.absolutePath)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        SumAppHelper.getApp().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
        return true
    }

    private fun decodeBase64Bitmap(value: String): Bitmap? {
        // Only values starting with "data:image", ignoring case, count as inline.
        if (!value.startsWith("data:image", ignoreCase = true)) return null
        return try {
            // Strips the "base64," marker and decodes the rest. Base64.decode throws on malformed
            // input, which becomes null here. BitmapFactory returns null for bytes it cannot
            // decode.
            val base64 = value.replace("base64,", "")
            if (base64.isBlank()) {
                null
            } else {
                val decoded = Base64.decode(base64, Base64.DEFAULT)
                BitmapFactory.decodeByteArray(decoded, 0, decoded.size)
            }
        } catch (e: Exception) {
            LogUtil.log("OrderSubmissionActivity: base64二维码解码失败, error=${e.message}")
            null
        }
    }

    /**
     * Finds the bounding box of pixels that are not background, widens it by 8 px on each side
     * clamped to the image, and crops. Example: a 400 × 400 image with dark pixels over x 40..359
     * gives minX 32, maxX 367 and cropWidth 336. Every pixel is read with getPixel, so the cost
     * grows with width × height.
     */
    private fun trimQrWhiteBorder(source: Bitmap): Bitmap {
        val width = source.width
        val height = source.height
        var minX = width
        var minY = height
        var maxX = -1
        var maxY = -1
        for (x in 0 until width) {
            for (y in 0 until height) {
                if (!isQrWhitePixel(source.getPixel(x, y))) {
                    if (x < minX) minX = x
                    if (x > maxX) maxX = x
                    if (y < minY) minY = y
                    if (y > maxY) maxY = y
                }
            }
        }
        // With no dark pixels maxX stays -1, so the source is returned unchanged.
        if (maxX <= minX || maxY <= minY) return source
        val padding = 8
        minX = (minX - padding).coerceAtLeast(0)
        minY = (minY - padding).coerceAtLeast(0)
        maxX = (maxX + padding).coerceAtMost(width - 1)
        maxY = (maxY + padding).coerceAtMost(height - 1)
        val cropWidth = maxX - minX + 1
        val cropHeight = maxY - minY + 1
        // When the padded box covers the whole image, the source is returned instead of a copy.
        if (cropWidth <= 0 || cropHeight <= 0 || (cropWidth == width && cropHeight == height)) return source
        return Bitmap.createBitmap(source, minX, minY, cropWidth, cropHeight)
    }

    private fun isQrWhitePixel(pixel: Int): Boolean {
        val alpha = Color.alpha(pixel)
        val red = Color.red(pixel)
        val green = Color.green(pixel)
        val blue = Color.blue(pixel)
        // Nearly transparent pixels (alpha below 10) and near-white pixels (every channel above
        // 245) both count as background.
        return alpha < 10 || (red > 245 && green > 245 && blue > 245)
    }

    private fun showLoadingState() {
        // Hides the QR and the failure panel and dims the disabled save button to 0.64 alpha until
        // a result arrives.
        mBinding.posterLayout.ivQr.visibility = View.INVISIBLE
        mBinding.posterLayout.failContainer.visibility = View.GONE
        mBinding.btnSave.isEnabled = false
        mBinding.btnSave.alpha = 0.64f
    }

    private fun showFailureState() {
        updatePosterState(success = false)
        TipsToast.showTips("二维码生成失败，请重试")
    }

    private fun updatePosterState(success: Boolean) {
        // The QR image, the failure panel and the save button always change together, so saving is
        // possible only while a QR is shown.
        mBinding.posterLayout.ivQr.visibility = if (success) View.VISIBLE else View.INVISIBLE
        mBinding.posterLayout.failContainer.visibility = if (success) View.GONE else View.VISIBLE
        mBinding.btnSave.isEnabled = success
        mBinding.btnSave.alpha = if (success) 1.0f else 0.64f
    }

    private fun initRoleState() {
        // Dispatchers start on ALLIANCE and see the tab container. Others see only the tips;
        // INVISIBLE keeps the container's space in the layout.
        currentType = if (isDispatcher) SubmissionCodeType.ALLIANCE else SubmissionCodeType.DRIVER
        mBinding.posterLayout.clTabContainer.visibility = if (isDispatcher) View.VISIBLE else View.INVISIBLE
        mBinding.posterLayout.tvTips.visibility = if (isDispatcher) View.GONE else View.VISIBLE
        updateTabState()
    }

    private fun bindUserInfo() {
        val info = UserServiceProvider.getUserService().getUserInfo()
        // A null user info makes isDispatcher false, so the user is treated as a driver.
        isDispatcher = info?.is_dispatcher == DISPATCHER_FLAG
        mBinding.posterLayout.tvName.text = info?.name?.takeIf { it.isNotBlank() } ?: "司机师傅"
        mBinding.posterLayout.tvPhone.text = info?.phone?.takeIf { it.isNotBlank() } ?: "--"
    }

    private fun updateTabState() {
        mBinding.posterLayout.tvAllianceCode.isSelected = currentType == SubmissionCodeType.ALLIANCE
        mBinding.posterLayout.tvDriverCode.isSelected = currentType == SubmissionCodeType.DRIVER
    }

    private fun deleteQuietly(uri: Uri) {
        try {
            SumAppHelper.getApp().contentResolver.delete(uri, null, null)
        } catch (e: Exception) {
            // best effort cleanup of a half-written entry
        }
    }

    companion object {
        private const val DISPATCHER_FLAG = 1

        /**
         * Static entry points taking the activity and the clicked view; view is not used by any of
         * them. This one retries the request for the current tab.
         */
        @JvmStatic
        fun onCreateFirstButtonClick(activity: OrderSubmissionActivity, view: View) =
            activity.requestSubmissionCode(activity.currentType)

        /**
         * Starts the save flow, which includes the permission request on older Android versions.
         */
        @JvmStatic
        fun onCreateSecondButtonClick(activity: OrderSubmissionActivity, view: View) = activity.requestAlbumPermission()

        @JvmStatic
        fun onCreateLastButtonClick(activity: OrderSubmissionActivity, view: View) = activity.finish()

        /**
         * For a non-dispatcher, switchTab redirects this to DRIVER.
         */
        @JvmStatic
        fun onObservedFirstButtonClick(activity: OrderSubmissionActivity, view: View) =
            activity.switchTab(SubmissionCodeType.ALLIANCE)

        @JvmStatic
        fun onObservedSecondButtonClick(activity: OrderSubmissionActivity, view: View) =
            activity.switchTab(SubmissionCodeType.DRIVER)
    }
}
