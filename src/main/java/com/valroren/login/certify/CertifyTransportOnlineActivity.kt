/*
 * Shows and fills in a transport certificate form: on start it loads the stored auth info into the
 * number and date fields and shows any stored local or online certificate image. Clicks go to
 * CertifyTransportClickListener, keyed by an integer per view, and picture results go to
 * PhotoPermissionCallback. uploadTransportCert needs selectedImageUri to be set beforehand; it
 * compresses that image, previews it, requests an upload signature and then uploads the file. The
 * submit button's selected state depends on the three text fields and on transportCertPic, and
 * updateSubmitState recomputes it.
 */
package com.valroren.login.certify

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ktx.immersionBar
import com.valroren.common.model.SceneEnum
import com.valroren.common.provider.UserServiceProvider
import com.valroren.framework.base.BaseMvvmActivity
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.ext.textChangeFlow
import com.valroren.framework.ext.visible
import com.valroren.framework.toast.TipsToast
import com.valroren.framework.utils.resString
import com.valroren.glide.loadScanRoundImage
import com.valroren.glide.setScanImage
import com.valroren.login.R
import com.valroren.login.databinding.ActivityCertifyTransportOnlineBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CertifyTransportOnlineActivity : BaseMvvmActivity<ActivityCertifyTransportOnlineBinding, CertifyViewModel>() {
    var photoUri: Uri? = null
    var selectedImageUri: Uri? = null

    // 相册Launcher
    lateinit var albumLauncher: ActivityResultLauncher<Intent>

    // 拍照Launcher
    lateinit var cameraLauncher: ActivityResultLauncher<Intent>
    var transportCertPic = ""
    var transportCertPicPath = ""
    /**
     * Both launchers must be registered before the activity reaches STARTED, as the Activity
     * Result API requires, so they are registered here and not when a click happens.
     */
    override fun initView(savedInstanceState: Bundle?) {
        immersionBar {
            transparentStatusBar()
        }
        // 初始化相册Launcher
        albumLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            PhotoPermissionCallback(this, 2)
        )

        // 初始化拍照Launcher
        cameraLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            PhotoPermissionCallback(this, 0)
        )
    }

    override fun initData() {
        super.initData()
        val authInfo = UserServiceProvider.getAuthInfo()
        transportCertPic = authInfo.ride_hailing_transport_cert_pic ?: ""
        transportCertPicPath = authInfo.ride_hailing_transport_cert_pic_path ?: ""
        // A local path and an http URL may both be stored; the online load below is issued after
        // the local one, so it is the later request on the same view.
        if (transportCertPicPath.isNotEmpty()) {
            mBinding.ivTransportOnline.loadScanRoundImage(File(transportCertPicPath))
            mBinding.ivTransportOnlineUpdate.visible()
        }
        mBinding.driverNumber.setText(authInfo.ride_hailing_transport_cert_no)
        mBinding.driverStart.setText(authInfo.ride_hailing_transport_cert_start_date)
        mBinding.driverEnd.setText(authInfo.ride_hailing_transport_cert_end_date)
        // startsWith("http") also accepts "https" URLs; any other non-empty value, such as a bare
        // object key, shows no image here.
        if (!authInfo.ride_hailing_transport_cert_pic.isNullOrEmpty() && authInfo.ride_hailing_transport_cert_pic?.startsWith(
                "http"
            ) == true
        ) {
            // 在线加载图片
            mBinding.ivTransportOnline.setScanImage(authInfo.ride_hailing_transport_cert_pic)
            mBinding.ivTransportOnlineUpdate.visible()
        }

        // Only driverNumber has a text flow that calls this again, so a change to any other field
        // or to transportCertPic needs its own call.
        updateSubmitState()
    }

    override fun initListener() {


        mBinding.run {
            driverStart.setOnDebouncedClickListener(CertifyTransportClickListener(this@CertifyTransportOnlineActivity, 0))
            driverEnd.setOnDebouncedClickListener(CertifyTransportClickListener(this@CertifyTransportOnlineActivity, 1))
            back.setOnDebouncedClickListener(CertifyTransportClickListener(this@CertifyTransportOnlineActivity, 2))
            rlTransportOnline.setOnDebouncedClickListener(CertifyTransportClickListener(this@CertifyTransportOnlineActivity, 3))

            update.setOnDebouncedClickListener(CertifyTransportClickListener(this@CertifyTransportOnlineActivity, 4))
        }

        // A burst of typing gives one recompute 300 ms after the last change; flowOn affects only
        // the upstream text flow, so onEach runs in lifecycleScope's context and stops when the
        // activity is destroyed.
        mBinding.driverNumber
            .textChangeFlow()
            .debounce(300L)
            .flowOn(Dispatchers.IO)
            .onEach { updateSubmitState() }
            .launchIn(lifecycleScope)
    }

    fun updateSubmitState() {
        val isDriverNumberFilled = mBinding.driverNumber.text?.isNotEmpty() == true
        val isDriverStartFilled = mBinding.driverStart.text?.isNotEmpty() == true
        val isDriverEndFilled = mBinding.driverEnd.text?.isNotEmpty() == true

        // For example, number "A1" with both dates set but transportCertPic "" gives false,
        // because all four values must be non-empty.
        mBinding.update.isSelected = isDriverNumberFilled
                && isDriverStartFilled
                && isDriverEndFilled
                && transportCertPic.isNotEmpty()

    }

    fun uploadTransportCert() {

        // Loading is shown first, so every early return below must dismiss it.
        showLoading(R.string.update_loading.resString())
        val imageUri = selectedImageUri
        if (imageUri == null) {
            dismissLoading()
            TipsToast.show(com.valroren.common.R.string.img_upload_error)
            return
        }

        val compressedFile = CertifyUtil.compressImage(this, imageUri)
        if (compressedFile == null) {
            dismissLoading()
            TipsToast.show(com.valroren.common.R.string.img_upload_error)
            return
        }
        mBinding.ivTransportOnline.loadScanRoundImage(compressedFile)
        mBinding.ivTransportOnlineUpdate.visible()
        mViewModel.signUploadSign(
            scene = SceneEnum.RH_TRANSPORT_CERT.code,
            extension = compressedFile.extension.ifEmpty { "PNG" }
        ).observe(this) {
            // A null result means no upload signature was obtained, so nothing is uploaded and the
            // loading state ends here.
            if (it != null) {
                val ossInfo = it
                mViewModel.uploadFile(ossInfo, compressedFile) { success, code, message ->
                    // Only a successful upload sets transportCertPic, so the button can become
                    // selected only after an upload completes.
                    CertifyLoadResultHandler(this, 2, ossInfo, compressedFile).invoke(success, code, message)
                }
            } else {
                dismissLoading()
                TipsToast.show(com.valroren.common.R.string.img_upload_error)
            }

        }
    }
}
