/*
 * Collects a driver's ride-hailing certificate: its number, start and end dates and a photo, with
 * every field prefilled from the stored auth info. A picked image is compressed and previewed,
 * then uploaded with a signature from the view model, and the upload result goes to a handler.
 * refreshUpdateButton recomputes the update button's selected state at load, after each date pick
 * and after debounced number edits. initView registers both result launchers, so it must run
 * before any image pick is launched.
 */
package com.valroren.login.certify

import android.app.DatePickerDialog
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
import com.valroren.framework.toast.TipsToast
import com.valroren.framework.utils.getResString
import com.valroren.glide.loadScanRoundImage
import com.valroren.glide.setScanImage
import com.valroren.login.R
import com.valroren.login.databinding.ActivityCertifyDriverOnlineBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.io.File
import java.util.Calendar
import java.util.Locale
import com.valroren.common.R as CommonR

class CertifyDriverOnLineActivity :
    BaseMvvmActivity<ActivityCertifyDriverOnlineBinding, CertifyViewModel>() {

    /**
     * Fallback image source, used when the pick result carries no data URI.
     */
    var captureUri: Uri? = null

    /**
     * The image that uploadDriverCertPic reads. Both launcher callbacks set it, and if it is still
     * null the upload stops with an error toast.
     */
    var pickedImageUri: Uri? = null

    lateinit var pickImageLauncher: ActivityResultLauncher<Intent>

    lateinit var cropImageLauncher: ActivityResultLauncher<Intent>

    /**
     * Remote certificate URL taken from auth info. While it is empty, refreshUpdateButton keeps
     * the button unselected.
     */
    var driverCertPicUrl: String = ""

    /**
     * Local file path of the certificate photo. When it is not empty, initData previews it.
     */
    var driverCertPicPath: String = ""


    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            init()
        }
        // registerForActivityResult has to run while the activity is being created, which is why
        // it is done here. Results that are not RESULT_OK are ignored.
        pickImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Prefers the URI returned by the picker and falls back to captureUri. If both are
                // null, the upload reports an error.
                pickedImageUri = result.data?.data ?: captureUri
                uploadDriverCertPic()
            }
        }
        cropImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // A crop result with no data keeps the previously picked URI instead of clearing
                // it.
                pickedImageUri = result.data?.data ?: pickedImageUri
                uploadDriverCertPic()
            }
        }
    }

    /**
     * Shows the loading dialog first, so every early return must dismiss it before showing the
     * error toast.
     */
    fun uploadDriverCertPic() {
        showLoading(getResString(R.string.update_loading))
        val imgUri = pickedImageUri ?: run {
            dismissLoading()
            TipsToast.showTips(CommonR.string.img_upload_error)
            return
        }
        // A null result means compression failed, which is reported the same way as a missing
        // image.
        val compressedFile = CertifyUtil.compressImage(this, imgUri) ?: run {
            dismissLoading()
            TipsToast.showTips(CommonR.string.img_upload_error)
            return
        }
        // The preview appears before the upload starts, so it stays visible even if the signature
        // request fails.
        mBinding.ivDriverOnline.loadScanRoundImage(compressedFile)
        mBinding.ivDriverOnlineUpdate.visible()
        // The extension is used as the file type, so photo.jpg sends jpg, and a file with no
        // extension sends PNG.
        val sign = mViewModel.signUploadSign(SceneEnum.RH_DRIVE_CERT.code, compressedFile.extension.ifEmpty { "PNG" })
        // The observer is tied to this activity's lifecycle, and each upload call observes the new
        // result returned by signUploadSign.
        sign.observe(this) { ossInfo ->
            // A missing signature counts as a failed upload and keeps the earlier URL, so the
            // button state is unchanged.
            if (ossInfo == null) {
                dismissLoading()
                TipsToast.showTips(CommonR.string.img_upload_error)
                return@observe
            }
            // The object path and the local path are stored only after the upload succeeds.
            mViewModel.uploadFile(ossInfo, compressedFile) { success, code, message ->
                CertifyLoadResultHandler(this, 0, ossInfo, compressedFile).invoke(success, code, message)
            }
        }
    }

    override fun initData() {
        super.initData()
        val authInfo = UserServiceProvider.getAuthInfo()
        this.driverCertPicUrl = authInfo.ride_hailing_drive_cert_pic ?: ""
        this.driverCertPicPath = authInfo.ride_hailing_drive_cert_pic_path ?: ""
        // The local file is loaded first. A later http URL replaces this preview when both values
        // exist.
        if (driverCertPicPath.isNotEmpty()) {
            mBinding.ivDriverOnline.loadScanRoundImage(File(driverCertPicPath))
            mBinding.ivDriverOnlineUpdate.visible()
        }
        mBinding.driverNumber.setText(authInfo.ride_hailing_drive_cert_no)
        mBinding.driverStart.text = authInfo.ride_hailing_drive_cert_start_date
        mBinding.driverEnd.text = authInfo.ride_hailing_drive_cert_end_date
        // Only values beginning with http are treated as loadable remote images.
        if (authInfo.ride_hailing_drive_cert_pic.isNullOrEmpty().not() &&
            authInfo.ride_hailing_drive_cert_pic?.startsWith("http") == true
        ) {
            mBinding.ivDriverOnline.setScanImage(authInfo.ride_hailing_drive_cert_pic)
            mBinding.ivDriverOnlineUpdate.visible()
        }
        // Runs after the prefill so the button's state matches the loaded values.
        this.refreshUpdateButton()
    }

    override fun initListener() {
        mBinding.driverStart.setOnDebouncedClickListener {
            val calendar = Calendar.getInstance()
            // The dialog opens on today's date. Its month is zero-based, so month 0 with day 5 is
            // written as 01-05 after the year.
            DatePickerDialog(this, { _, year, month, day ->
                mBinding.driverStart.text = String.format(Locale.getDefault(), "%d-%02d-%02d", year, month + 1, day)
                refreshUpdateButton()
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
        }
        mBinding.driverEnd.setOnDebouncedClickListener {
            val calendar = Calendar.getInstance()
            DatePickerDialog(this, { _, year, month, day ->
                mBinding.driverEnd.text = String.format(Locale.getDefault(), "%d-%02d-%02d", year, month + 1, day)
                refreshUpdateButton()
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
        }
        mBinding.back.setOnDebouncedClickListener {
            finish()
        }
        mBinding.rlDriverOnline.setOnDebouncedClickListener {
            pickImageLauncher.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
        }
        // The button only saves and closes the screen once refreshUpdateButton has marked it selected.
        mBinding.update.setOnDebouncedClickListener { CertifyDateClickHandler(this, 4).invoke(it) }

        // Recomputes the button state only after typing pauses for 300 ms, rather than on every
        // keystroke.
        mBinding.driverNumber.textChangeFlow()
            .debounce(300)
            .flowOn(Dispatchers.IO)
            .onEach {
                this.refreshUpdateButton()
            }.launchIn(lifecycleScope)
    }

    /**
     * Selected only when the number, both dates and the certificate URL are all non-empty. Empty
     * strings count as missing, and no date order or format is checked.
     */
    fun refreshUpdateButton() {
        val certNumberLegal = mBinding.driverNumber.text.toString().isNotEmpty()
        val certStartLegal = mBinding.driverStart.text.toString().isNotEmpty()
        val certEndLegal = mBinding.driverEnd.text.toString().isNotEmpty()
        val isDriverCertPicUrlNotEmpty: Boolean = driverCertPicUrl.isNotEmpty()
        mBinding.update.isSelected = (certNumberLegal
                && certStartLegal
                && certEndLegal
                && isDriverCertPicUrlNotEmpty)
    }

    companion object {
        const val defaultCode = 0
    }
}
