/*
 * Lets the user enter driving licence details (a photo, the licence number, the issue date and the
 * end date), prefilled in initData from the stored auth info. A camera or document launcher
 * returns the photo as a Uri. uploadDriverPhoto resolves that Uri to a local file, shows it, asks
 * the view model for an upload signature and then uploads the file, with UploadResultCallback
 * receiving the result. Clicks are routed to CertifyDriverClickHandler by numeric code. The
 * launchers must be registered in initView before any click can start them.
 */
package com.valroren.login.certify

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.valroren.common.model.SceneEnum
import com.valroren.common.provider.UserServiceProvider
import com.valroren.framework.base.BaseMvvmActivity
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.ext.textChangeFlow
import com.valroren.framework.ext.visible
import com.valroren.framework.ext.getString3
import com.valroren.framework.helper.SumAppHelper
import com.valroren.framework.toast.TipsToast
import com.valroren.framework.utils.getResString
import com.valroren.glide.loadScanRoundImage
import com.valroren.glide.setScanImage
import com.valroren.login.R
import com.valroren.login.databinding.ActivityCertifyDriverBinding
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CertifyDriverActivity : BaseMvvmActivity<ActivityCertifyDriverBinding, CertifyViewModel>() {

    /**
     * driverPicPath holds the local path of the shown photo. driverPicUrl is the remote value that
     * updateSubmitState requires, and uploadDriverPhoto never assigns it.
     */
    var driverPicPath = ""
    var driverPicUrl = ""
    var isLongTerm = false
    /**
     * The camera result handler reads this Uri instead of the result intent, so it must be set
     * before the camera launcher runs; if it is null, a successful capture is ignored.
     */
    var driverPhotoUri: Uri? = null
    /**
     * Handoff slot read by uploadDriverPhoto; both launchers write it just before calling that
     * method.
     */
    var pendingUploadUri: Uri? = null

    lateinit var pickImageLauncher: ActivityResultLauncher<Intent>

    lateinit var pickDocumentLauncher: ActivityResultLauncher<Intent>

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            init()
        }

        // Launcher for camera capture
        pickImageLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                driverPhotoUri?.let {
                    pendingUploadUri = it
                    uploadDriverPhoto()
                }
            }

        }

        // Launcher for picking document/image
        pickDocumentLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.data?.let { uri ->
                    pendingUploadUri = uri
                    uploadDriverPhoto()
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        val info = UserServiceProvider.getAuthInfo()
        driverPicUrl = info.driver_cert_pic ?: ""
        driverPicPath = info.driver_cert_pic_path ?: ""
        if (!info.driver_cert_pic_path.isNullOrEmpty()) {
            mBinding.ivDriver.loadScanRoundImage(File(info.driver_cert_pic_path))
            mBinding.ivDriverUpdate.visible()
        }
        mBinding.driverNumber.setText(info.driver_cert_no)
        mBinding.driverStart.text = info.drive_cert_register_date
        // A drive_cert_long_term value of 2 means long-term, so the end field shows the long-term
        // label instead of the stored end date.
        isLongTerm = info.drive_cert_long_term == 2
        mBinding.driverEnd.text =
            if (isLongTerm) getString3(com.valroren.common.R.string.longterm) else info.drive_cert_end_date
        // Only a remote value containing http is loaded. This runs after the local-path load, so
        // when both exist the URL image is the one left in ivDriver.
        if (!info.driver_cert_pic.isNullOrEmpty()
            && info.driver_cert_pic?.contains("http") == true
        ) {
            mBinding.ivDriver.setScanImage(info.driver_cert_pic!!)
            mBinding.ivDriverUpdate.visible()
        }
        updateSubmitState()
    }

    override fun initListener() {
        // The second argument selects the action: 1 back, 2 photo, 3 issue date, 4 end date, 5
        // submit.
        mBinding.back.setOnDebouncedClickListener(CertifyDriverClickHandler(this, 1))

        // 驾驶证图片
        mBinding.rlDriver.setOnDebouncedClickListener(CertifyDriverClickHandler(this, 2))

        // 发证日期
        mBinding.driverStart.setOnDebouncedClickListener(CertifyDriverClickHandler(this, 3))
        // 有限期至
        mBinding.driverEnd.setOnDebouncedClickListener(CertifyDriverClickHandler(this, 4))

        // 驾驶证号 input — debounce before re-checking the submit state
        mBinding.driverNumber.textChangeFlow()
            .debounce(300)
            .flowOn(Dispatchers.IO)
            .onEach { updateSubmitState() }
            .launchIn(lifecycleScope)


        // 提交
        mBinding.update.setOnDebouncedClickListener(CertifyDriverClickHandler(this, 5))
    }

    fun uploadDriverPhoto() {
        // Loading is shown first, so every failure branch below dismisses it before showing the
        // error toast.
        showLoading(getResString(R.string.update_loading))
        val uri = pendingUploadUri
        if (uri == null) {
            dismissLoading()
            TipsToast.show(com.valroren.common.R.string.img_upload_error)
            return
        }
        // Resolves the Uri to a filesystem path through the MediaStore DATA column; no cursor, no
        // first row, no DATA column or a null path all yield null.
        val file: File? = run {
            val cursor = SumAppHelper.getApplication().contentResolver.query(
                uri,
                arrayOf(android.provider.MediaStore.Images.Media.DATA), null, null, null
            )
            if (cursor != null && cursor.moveToFirst()) {
                // Yields null if the provider lacks the DATA column or gives no path.
                val idx =
                    cursor.getColumnIndex(android.provider.MediaStore.Images.Media.DATA)
                val path = if (idx >= 0) cursor.getString(idx) else null
                cursor.close()
                path?.let { File(it) }
            } else {
                null
            }
        }

        if (file == null) {
            dismissLoading()
            TipsToast.show(com.valroren.common.R.string.img_upload_error)
            return
        }
        mBinding.ivDriver.loadScanRoundImage(file)
        mBinding.ivDriverUpdate.visible()
        driverPicPath = (file.absolutePath)

        // A file without an extension, such as one named photo, is sent with suffix PNG, while
        // photo.jpg sends jpg.
        val suffix = file.extension.ifEmpty { "PNG" }
        // Requests a signature for the driving-licence scene. A null signature stops with the
        // error toast; otherwise the file is uploaded and UploadResultCallback, built with 0 and
        // the signature, receives the outcome.
        mViewModel.signUploadSign(SceneEnum.DRIVE_CERT.code, suffix).observe(this) { signData ->
            if (signData == null) {
                dismissLoading()
                TipsToast.show(com.valroren.common.R.string.img_upload_error)
                return@observe
            }
            // keep the uploaded object path for submit
            mViewModel.uploadFile(signData, file, UploadResultCallback(0, this, signData))
        }

    }

    /**
     * For example, with the number and both dates filled but driverPicUrl empty, the button stays
     * unselected.
     */
    fun updateSubmitState() {
        val ok = mBinding.driverNumber.text.toString().isNotEmpty()
                && mBinding.driverStart.text.toString().isNotEmpty()
                && mBinding.driverEnd.text.toString().isNotEmpty()
                && driverPicUrl.isNotEmpty()
        mBinding.update.isSelected = ok
    }

    companion object {
        const val STATE_NONE = 0
    }


}
