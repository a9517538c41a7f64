/*
 * Builds a driver invite poster screen. It asks the view model for invite info, fills the poster
 * texts, shows the QR code from either a data URI or an image URL, and can save an offscreen
 * rendering of the poster to the gallery. Control runs initView → requestInviteCode →
 * loadQrBitmap, and only a successful QR load enables the save button. Saving runs
 * requestAlbumPermission → savePoster → createPosterBitmap → savePosterToAlbum, which writes
 * through MediaStore on Android 10+ and to a public Pictures file below that. The request result
 * fills the four fields, and the save path reads them back, so saving depends on a finished
 * request.
 */
package com.valroren.main.ui.invite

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

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras

import com.alibaba.android.arouter.facade.annotation.Route
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.valroren.common.R
import com.valroren.common.model.DriverInviteInfo
import com.valroren.common.permssions.PermissionInterceptor
import com.valroren.framework.base.BaseMvvmActivity
import com.valroren.framework.helper.SumAppHelper
import com.valroren.framework.log.LogUtil
import com.valroren.framework.toast.TipsToast
import com.valroren.framework.utils.StatusBarSettingHelper
import com.valroren.glide.setUrlAsBitmap
import com.valroren.main.databinding.ActivityDriverInviteBinding
import com.valroren.main.databinding.LayoutDriverInvitePosterBinding

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * qrBitmap holds the already trimmed QR image and is reused to draw the saved poster, so the saved
 * code matches the one on screen. qrUrl is only checked for blankness before saving, and
 * inviteInfo and expireText feed bindPoster. All four keep their initial values until a request
 * succeeds.
 */
@Route(path = "/main/activity/driver_invite")
class DriverInviteActivity : BaseMvvmActivity<ActivityDriverInviteBinding, DriverInviteViewModel>() {

    //到期文案
    private var expireText = ""

    //邀请信息
    private var inviteInfo: DriverInviteInfo? = null

    //二维码位图
    private var qrBitmap: Bitmap? = null

    //二维码地址
    private var qrUrl: String? = null

    override fun initListener() {
        //点击失败重试按钮 → 重新申请二维码
        mBinding.layoutPoster.failContainer.setOnClickListener(DriverInviteClickListener(this, 2))

        //点击保存按钮 → 申请保存权限，后续统一把二维码画进海报位图并写入相册
        mBinding.btnSave.setOnClickListener(DriverInviteClickListener(this, 1))

        //点击返回按钮 → 关闭页面
        mBinding.clBack.setOnClickListener(DriverInviteClickListener(this, 0))
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarSettingHelper.setImmersive(this)
        // Starting in the not-ready state hides the QR view, shows the failure container and
        // disables saving until a QR bitmap actually arrives.
        updatePosterState(qrVisible = false)
        requestInviteCode()
    }

    //获取司机邀请信息（文案 + 二维码地址）
    private fun requestInviteCode() {
        LogUtil.log("DriverInviteActivity: 开始请求邀请二维码")
        showLoading()
        //若用户在二维码尚未就绪时点保存，先拦掉
        mBinding.btnSave.isEnabled = false
        // A new LiveData is obtained on every call, so a retry observes a fresh request rather
        // than the old one.
        val liveData = mViewModel.driverInviteCode()
        liveData.observe(this) { info ->
            //只处理一次请求结果
            liveData.removeObservers(this)
            dismissLoading()
            val url = info?.qrUrl()
            // A null result or a blank QR address goes to the failure state, which keeps saving
            // disabled.
            if (info == null || url.isNullOrBlank()) {
                showFailureState()
                return@observe
            }

            inviteInfo = info
            qrUrl = url
            // The texts are bound before the QR loads, so they appear even if the image never
            // arrives, while the save button stays disabled until loadQrBitmap succeeds.
            expireText = buildExpireText(info.expireText())
            bindCopy(info)
            mBinding.layoutPoster.tvExpire.text = expireText

            //渲染二维码，后续保存时复用该位图绘制海报
            loadQrBitmap(url)
        }
    }

    //渲染二维码（兼容 base64 二维码与 URL 二维码两种返回）
    private fun loadQrBitmap(url: String) {
        //base64 二维码直接解码复用，减少一次网络请求；失败回退到图片加载
        val base64Bitmap = decodeBase64Bitmap(url)
        if (base64Bitmap != null) {
            qrBitmap = trimQrWhiteBorder(base64Bitmap)
            mBinding.layoutPoster.ivQr.setImageBitmap(qrBitmap)
            LogUtil.log("DriverInviteActivity: 识别为 base64 二维码，已直接解码展示")
            //base64 二维码直接视为已就绪
            updatePosterState(qrVisible = true)
            return
        }

        // Any other string, including a data URI that failed to decode, goes to the image loader.
        // The poster becomes ready only inside this callback, so if it never runs, saving stays
        // disabled.
        mBinding.layoutPoster.ivQr.setUrlAsBitmap(url) { bitmap ->
            qrBitmap = trimQrWhiteBorder(bitmap)
            LogUtil.log("DriverInviteActivity: 二维码图片加载完成，准备展示")
            mBinding.layoutPoster.ivQr.setImageBitmap(qrBitmap)
            updatePosterState(qrVisible = true)
        }
    }

    //各区域文案赋值
    private fun bindCopy(info: DriverInviteInfo?) {
        mBinding.layoutPoster.tvInviteTitle.text = info?.inviteDisplayTitle()
        mBinding.layoutPoster.tvInviteTeam.text = info?.inviteDisplayTeam()
        mBinding.layoutPoster.tvInviteSubtitle.text = info?.inviteDisplaySubtitle()
    }

    //绑定海报视图内容（文案 + 二维码）
    private fun bindPoster(posterBinding: LayoutDriverInvitePosterBinding, qrBitmap: Bitmap) {
        // Reads the fields rather than the on-screen views, because the offscreen binding is a
        // fresh inflation with empty views. The failure container is hidden explicitly so the
        // saved image never shows the error state.
        posterBinding.tvInviteTitle.text = inviteInfo?.inviteDisplayTitle()
        posterBinding.tvInviteTeam.text = inviteInfo?.inviteDisplayTeam()
        posterBinding.tvInviteSubtitle.text = inviteInfo?.inviteDisplaySubtitle()
        posterBinding.tvExpire.text = expireText
        posterBinding.ivQr.setImageBitmap(qrBitmap)
        posterBinding.ivQr.isVisible = true
        posterBinding.failContainer.isVisible = false
    }

    //保存按钮点击后再申请权限，避免进入页面就请求
    private fun requestAlbumPermission() {
        //Android 10 及以上仅通过 MediaStore 写入相册，不需要额外请求存储权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On API 29 and up, the MediaStore path needs no runtime permission here, so saving
            // starts directly.
            savePoster()
            return
        }
        // Below API 29, the save proceeds only when every requested permission is granted, and a
        // partial grant shows the failure toast.
        XXPermissions.with(this)
            .permission(PermissionLists.l())
            .permission(PermissionLists.g())
            .interceptor(PermissionInterceptor())
            .request { _, allGranted ->
                if (allGranted) {
                    savePoster()
                } else {
                    TipsToast.showToastShort("保存失败，请开启相册权限后重试")
                }
            }
    }

    //保存二维码海报到相册
    private fun savePoster() {
        // Copying the fields to locals lets Kotlin smart-cast them to non-null for the rest of the
        // method.
        val qrBitmap = qrBitmap
        val qrUrl = qrUrl
        if (qrBitmap == null || qrUrl.isNullOrBlank()) {
            LogUtil.log("DriverInviteActivity: 保存失败，二维码位图为空或二维码地址为空")
            TipsToast.showToastShort("保存失败，请开启相册权限后重试")
            return
        }

        showLoading("正在保存...")
        // Poster creation inflates and lays out views, so it runs on the main thread inside the
        // coroutine, and only the JPEG encoding and write move to Dispatchers.Default.
        lifecycleScope.launch {
            //生成海报位图
            val posterBitmap = createPosterBitmap(qrBitmap)
            val success = withContext(Dispatchers.Default) {
                if (posterBitmap == null) {
                    LogUtil.log("DriverInviteActivity: 保存失败，海报位图生成为空")
                    false
                } else {
                    //写入相册失败直接返回失败
                    savePosterToAlbum(posterBitmap)
                }
            }
            // This runs back on the main thread after withContext returns, so the loading dialog
            // closes and one toast is shown whether or not saving worked.
            dismissLoading()
            TipsToast.showToastShort(if (success) {
                getString(R.string.default_save_success)
            } else {
                "保存失败，请开启相册权限后重试"
            })
        }
    }

    //离屏生成最终海报位图（文案 + 二维码），失败返回 null
    @SuppressLint("UseKtx")
    private fun createPosterBitmap(qrBitmap: Bitmap): Bitmap? {
        return try {
            // Inflating without a parent gives a detached view tree that is never shown and serves
            // only as a drawing source.
            val posterBinding = LayoutDriverInvitePosterBinding.inflate(layoutInflater)

            //绑定文案和二维码，确保离屏生成的海报内容完整
            bindPoster(posterBinding, qrBitmap)

            //先测量计算宽高，随后生成海报位图
            val posterView = posterBinding.root
            // Without measure and layout, the root would report width and height 0.
            // Bitmap.createBitmap throws for zero sizes, and the catch turns that into null.
            posterView.measurePoster()

            //生成位图并绘制内容，供后续保存使用
            val bitmap = Bitmap.createBitmap(posterBinding.root.width, posterBinding.root.height, Bitmap.Config.ARGB_8888)

            //绘制输出
            val canvas = Canvas(bitmap)
            posterBinding.root.draw(canvas)
            bitmap
        } catch (e: Exception) {
            //打印日志，返回空位图
            LogUtil.log("DriverInviteActivity: 生成海报位图失败，error=${e.message}")
            null
        }
    }

    //测量离屏海报根布局真实宽高，保证录入成像完整内容
    private fun View.measurePoster() {
        // The width is fixed to the screen width in pixels, for example 1080 on a 1080-pixel-wide
        // display, so the poster renders at that width.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(
            this@DriverInviteActivity.resources.displayMetrics.widthPixels,
            View.MeasureSpec.EXACTLY
        )
        // UNSPECIFIED lets the height grow to whatever the content needs, so a tall poster is not
        // clipped to the screen height.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        measure(widthSpec, heightSpec)
        layout(0, 0, measuredWidth, measuredHeight)
    }

    //把海报位图写入系统相册，失败返回 false
    private fun savePosterToAlbum(bitmap: Bitmap): Boolean {
        // Any exception thrown by either branch, such as from FileOutputStream or check, becomes
        // false here.
        return try {
            // The millisecond timestamp gives each save its own file name, so repeated saves do
            // not overwrite each other.
            val displayName = "invite_${System.currentTimeMillis()}.jpg"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                savePosterByMediaStore(bitmap, displayName)
            } else {
                savePosterByLegacyFile(bitmap, displayName)
            }
        } catch (e: Exception) {
            LogUtil.log("DriverInviteActivity: 海报写入相册失败，error=${e.message}")
            false
        }
    }

    //Android 10 及以上使用 MediaStore 写入相册，规避分区存储权限限制
    private fun savePosterByMediaStore(bitmap: Bitmap, displayName: String): Boolean {
        val resolver = SumAppHelper.getApp().contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + File.separator + "SumTea"
            )
            // IS_PENDING set to 1 keeps the entry hidden from other apps while its bytes are
            // written, and it is cleared only after a successful compress.
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }
        // A null Uri from insert means no row was created, so there is nothing to clean up and
        // false is returned at once.
        val contentUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: run {
                LogUtil.log("DriverInviteActivity: MediaStore insert 返回空")
                return false
            }
        try {
            // A null stream raises IllegalStateException through error, and a false compress
            // result raises one through check, so both land in the catch below.
            resolver.openOutputStream(contentUri)?.use { outputStream ->
                val compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 95, outputStream)
                outputStream.flush()
                check(compressed) {
                    "bitmap compress return false"
                }
            } ?: error("openOutputStream return null")
            // clear() drops the name, type and path, so the update changes only IS_PENDING.
            values.clear()
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            resolver.update(contentUri, values, null, null)
        } catch (e: Exception) {
            // Deleting the inserted row on any failure keeps a half-written, still-pending entry
            // out of the gallery.
            deleteQuietly(contentUri)
            LogUtil.log("DriverInviteActivity: MediaStore 写入失败，error=${e.message}")
            return false
        }
        return true
    }

    //写入 MediaStore 失败时删除半截记录，避免系统相册残留空白占位项
    private fun deleteQuietly(uri: Uri) {
        try {
            SumAppHelper.getApp().contentResolver.delete(uri, null, null)
        } catch (_: Exception) {
        }
    }

    //Android 10 以下使用文件路径的方式保存相册
    @Suppress("DEPRECATION")
    private fun savePosterByLegacyFile(bitmap: Bitmap, displayName: String): Boolean {
        val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val targetDir = File(picturesDir, "SumTea")
        // An existing folder is reused, and if mkdirs fails, false is returned before any file is
        // opened.
        if (!targetDir.exists() && !targetDir.mkdirs()) {
            LogUtil.log("DriverInviteActivity: 旧版相册目录创建失败，path=${targetDir.absolutePath}")
            return false
        }

        val targetFile = File(targetDir, displayName)
        // use closes the stream even when check throws, and that exception then reaches
        // savePosterToAlbum, which returns false.
        FileOutputStream(targetFile).use { outputStream ->
            val compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 95, outputStream)
            outputStream.flush()
            check(compressed) {
                "bitmap compress return false"
            }
        }

        //旧系统同时写 MediaStore，提升相册可见性
        val values = ContentValues().apply {
            // The DATA column points the media index at the file already written, and the scan
            // broadcast then asks the scanner to pick up that same file.
            put(MediaStore.Images.Media.DATA, targetFile.absolutePath)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }

        SumAppHelper.getApp().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(targetFile)))
        return true
    }

    //把 base64 内容转成二维码，非 base64 返回 null 走图片加载分支
    private fun decodeBase64Bitmap(raw: String): Bitmap? {
        // Only strings starting with data:image, in any letter case, count as inline images, and
        // plain URLs return null immediately.
        if (!raw.startsWith("data:image", ignoreCase = true)) {
            return null
        }
        return try {
            // Only the text after the first "base64," marker is decoded, so for
            // data:image/png;base64,<payload> just <payload> is used. A URI without the marker
            // yields an empty string and so null.
            val base64Part = raw.substringAfter("base64,", "")
            // Base64.decode throws on malformed input, which is caught below, and BitmapFactory
            // returns null for bytes that are not an image. Both cases fall back to URL loading.
            if (base64Part.isBlank()) null else Base64.decode(base64Part, Base64.DEFAULT).let { bytes ->
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            }
        } catch (e: Exception) {
            LogUtil.log("DriverInviteActivity: base64二维码解码失败，error=${e.message}")
            null
        }
    }

    //轻量识别二维码外圈白边和透明边，仅裁剪明显多余的通用边界，尽量让二维码填满展示位、减少留白
    private fun trimQrWhiteBorder(source: Bitmap): Bitmap {
        val width = source.width
        val height = source.height
        // The bounds start inverted, with top and left at the far edge and right and bottom at -1,
        // so the first non-background pixel sets all four.
        var top = height
        var left = width
        var right = -1
        var bottom = -1

        //逐像素定位真实码区，区别于背景区域，最后返回裁剪后的位图
        for (y in 0 until height) {
            for (x in 0 until width) {
                val pixel = source.getPixel(x, y)
                if (isQrWhitePixel(pixel)) {
                    continue
                }
                if (x < left) left = x
                if (x > right) right = x
                if (y < top) top = y
                if (y > bottom) bottom = y
            }
        }

        // If every pixel counts as background, right stays -1 and left stays at width, so the
        // original is returned. Content only one pixel wide or tall also keeps the original.
        if (right <= left || bottom <= top) {
            LogUtil.log("DriverInviteActivity: 未检测到可裁剪边界，沿用原二维码")
            return source
        }

        // An 8-pixel margin is kept around the content and clamped to the image. For example, in a
        // 300x300 image with content from 20 to 279 on both axes, the crop runs from 12 to 287,
        // giving 276x276.
        val inset = 8
        val cropLeft = (left - inset).coerceAtLeast(0)
        val cropTop = (top - inset).coerceAtLeast(0)
        val cropRight = (right + inset).coerceAtMost(width - 1)
        val cropBottom = (bottom + inset).coerceAtMost(height - 1)

        // The bounds are inclusive, hence the +1. If the clamped margins reach every edge, the
        // crop equals the full size and the source is returned without copying.
        val cropWidth = cropRight - cropLeft + 1
        val cropHeight = cropBottom - cropTop + 1

        //只有裁剪区域有效且不等于原图时才裁剪
        if (cropWidth <= 0 || cropHeight <= 0 || (cropWidth == width && cropHeight == height)) {
            return source
        }
        LogUtil.log("DriverInviteActivity: 二维码裁白边完成，origin=${width}x${height}, crop=${cropWidth}x${cropHeight}")
        return Bitmap.createBitmap(source, cropLeft, cropTop, cropWidth, cropHeight)
    }

    //判断像素是否为“应裁掉的白边或透明边”
    private fun isQrWhitePixel(pixel: Int): Boolean {
        val alpha = Color.alpha(pixel)
        val red = Color.red(pixel)
        val green = Color.green(pixel)
        val blue = Color.blue(pixel)
        // Nearly transparent pixels (alpha below 10) and near-white pixels (every channel above
        // 245) count as border. For example, opaque F8F8F8 has channels of 248 and is trimmed,
        // while opaque F0F0F0 at 240 counts as content.
        return alpha < 10 || (red > 245 && green > 245 && blue > 245)
    }

    //更新海报交互状态
    private fun updatePosterState(qrVisible: Boolean) {
        //没有二维码时，二维码占位隐藏，失败容器展示
        mBinding.layoutPoster.ivQr.isInvisible = !qrVisible
        // isInvisible keeps the QR view's space in the layout, so showing or hiding it does not
        // shift the poster, while the failure container is removed from layout when hidden.
        mBinding.layoutPoster.failContainer.isVisible = !qrVisible
        //控制保存按钮的启用状态
        mBinding.btnSave.isEnabled = qrVisible
        mBinding.btnSave.alpha = if (qrVisible) 1f else 0.64f
    }

    //展示空数据失败状态，兜底异常场景
    private fun showFailureState() {
        LogUtil.log("DriverInviteActivity: 展示失败态")
        updatePosterState(qrVisible = false)
        TipsToast.showToastShort("二维码生成失败，请重试")
    }

    //拼接到期文案
    private fun buildExpireText(expireText: String?): String {
        // Null or whitespace-only input yields an empty expiry line. For example, " 30天 " becomes
        // "30天到期", while a value already containing 到期 is returned trimmed but otherwise
        // unchanged.
        val safeExpire = expireText?.trim().orEmpty()
        if (safeExpire.isEmpty()) {
            return ""
        }
        return if (safeExpire.contains("到期")) safeExpire else "${safeExpire}到期"
    }

    //使用空的 CreationExtras 创建 ViewModel
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * The JvmStatic helpers take the activity explicitly, which lets them call its private
     * methods, and the view argument is not used.
     */
    companion object {
        @JvmStatic
        fun onBackClick(activity: DriverInviteActivity, view: View) = activity.finish()

        @JvmStatic
        fun onSaveClick(activity: DriverInviteActivity, view: View) = activity.requestAlbumPermission()

        @JvmStatic
        fun onFailureRetryClick(activity: DriverInviteActivity, view: View) = activity.requestInviteCode()
    }
}
