/*
 * A screen for entering and saving vehicle certification data: a driving-permit photo, a
 * person-with-car photo, the owner name, the registration date, the plate number, the brand and
 * the color. initData fills the views from UserServiceProvider.getAuthInfo(). Clicks, result
 * callbacks and debounced text flows all call updateSubmitState, which selects the submit button
 * only when every required value is present. Taking a photo creates a MediaStore Uri, and the
 * capture callback passes it on to uploadImage, where currentPicType picks the slot. A click on
 * the selected submit button writes every value back into the auth info and finishes the screen.
 */
package com.valroren.login.certify

import android.app.Activity
import android.app.DatePickerDialog
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.InputFilter
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.valroren.common.dialog.CarNumberDialog
import com.valroren.common.model.SceneEnum
import com.valroren.common.model.VehicleType
import com.valroren.common.provider.UserServiceProvider
import com.valroren.framework.base.BaseMvvmActivity
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.ext.textChangeFlow
import com.valroren.framework.ext.visible
import com.valroren.framework.log.LogUtil
import com.valroren.framework.toast.TipsToast
import com.valroren.glide.loadScanRoundImage
import com.valroren.glide.setScanImage
import com.valroren.login.R
import com.valroren.login.databinding.ActivityCertifyDrivingBinding
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.valroren.common.R as CommonR

class CertifyDrivingActivity : BaseMvvmActivity<ActivityCertifyDrivingBinding, CertifyViewModel>() {

    companion object {
        const val INITIAL_STATE = 0
        /**
         * The search screen is started by class name through an Intent. Both the brand pick and
         * the color pick use it, with request code 10001, and the "type" extra tells them apart.
         */
        private const val SEARCH_BRAND = "com.valroren.login.certify.SearchBrandActivity"
    }

    /**
     * Registered in initView. takePhoto uses a safe call, so before registration it launches
     * nothing.
     */
    private var captureLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Its results go to PickerLauncherCallBack, which reads a province code from the result.
     */
    private var pickerLauncher: ActivityResultLauncher<Intent>? = null

    /** 行驶证 1  人车合影 2 */
    var currentPicType = 0

    /**
     * Remote picture value. updateSubmitState needs it to be non-empty, so an empty string keeps
     * the submit button unselected.
     */
    var drivingPermitPic = ""
    /**
     * Local file path of the picture. When it is non-empty, initData previews that file.
     */
    var drivingPermitPicPath = ""

    var personWithCarPic = ""
    var personWithCarPicPath = ""

    /** 车型id */
    private var vehicleModeId = "0"

    /**
     * photoUri is the target the camera writes to. It is copied into imageUri only after a
     * RESULT_OK capture, so a cancelled capture never changes what uploadImage reads.
     */
    private var imageUri: Uri? = null
    private var photoUri: Uri? = null

    override fun initData() {
        super.initData()

        val authInfo = UserServiceProvider.getAuthInfo()

        drivingPermitPic = authInfo.driving_permit_pic ?: ""
        drivingPermitPicPath = authInfo.driving_permit_pic_path ?: ""
        // The local file is shown first. A remote value starting with "http" then replaces the
        // preview.
        if (drivingPermitPicPath.isNotEmpty()) {
            mBinding.ivDriving.loadScanRoundImage(File(drivingPermitPicPath))
            mBinding.ivDrivingUpdate.visible()
        }
        if (!authInfo.driving_permit_pic.isNullOrEmpty() && authInfo.driving_permit_pic?.startsWith("http") == true) {
            mBinding.ivDriving.setScanImage(authInfo.driving_permit_pic!!)
            mBinding.ivDrivingUpdate.visible()
        }

        personWithCarPic = authInfo.person_with_car_pic ?: ""
        personWithCarPicPath = authInfo.person_with_car_pic_path ?: ""
        if (personWithCarPicPath.isNotEmpty()) {
            mBinding.ivCarPerson.loadScanRoundImage(File(personWithCarPicPath))
            mBinding.ivCarPersonUpdate.visible()
        }
        // Unlike the permit branch, the update icon is shown for any non-empty value, even one
        // that is not an http address.
        if (!authInfo.person_with_car_pic.isNullOrEmpty()) {
            if (authInfo.person_with_car_pic?.startsWith("http") == true) {
                mBinding.ivCarPerson.setScanImage(authInfo.person_with_car_pic!!)
            }
            mBinding.ivCarPersonUpdate.visible()
        }

        mBinding.drivingName.setText(authInfo.car_owner_name)
        mBinding.driverStart.setText(authInfo.car_register_date)
        mBinding.drivingColor.setText(authInfo.vehicle_color)
        mBinding.drivingBrand.setText(authInfo.brandName())
        // A null id becomes the text "null" here, and toIntOrNull in the submit handler turns that
        // back into null.
        vehicleModeId = "${authInfo.vehicle_mode_id}"

        // The first character goes to the province view and the rest to drivingNum. An 8-character
        // plate checks isNew and sets 7 input cells, while a 7-character plate clears it and sets
        // 6. For any other length the checkbox and cell count stay as they are, but the text is
        // still split.
        val text = authInfo.plate_no
        if (!text.isNullOrEmpty()) {
            if (text.length == 7) {
                mBinding.isNew.isChecked = false
                mBinding.drivingNum.itemCount = 6
            }
            if (text.length == 8) {
                mBinding.isNew.isChecked = true
                mBinding.drivingNum.itemCount = 7
            }
            mBinding.tvProvince.text = text.substring(0, 1)
            mBinding.drivingNum.setText(text.substring(1, text.length))
        }

        // The restored values only reach the submit button's selected state through this call.
        updateSubmitState()
    }

    override fun initListener() {
        mBinding.back.setOnDebouncedClickListener {
            onBackPressed()
        }
        mBinding.rlDriving.setOnDebouncedClickListener {
            // The type must be set before takePhoto, because uploadImage runs later from the
            // capture callback and reads it to choose the slot.
            currentPicType = 1
            takePhoto()
        }
        mBinding.rlCarPerson.setOnDebouncedClickListener {
            currentPicType = 2
            takePhoto()
        }
        observeEditText(mBinding.drivingName)
        mBinding.driverStart.setOnDebouncedClickListener {
            val calendar = Calendar.getInstance()
            // The picker opens on today's date. Calendar months are zero-based, so monthIndex is
            // shifted by one before padding.
            DatePickerDialog(
                this,
                { _, year, monthIndex, dayOfMonth ->

                    val month: String = if (monthIndex + 1 < 10) {
                        "0${monthIndex + 1}"
                    } else {
                        "${monthIndex + 1}"
                    }

                    val day = if (dayOfMonth < 10) {
                        "0$dayOfMonth"
                    } else {
                        "$dayOfMonth"
                    }

                    // For example, monthIndex 2 and dayOfMonth 5 give the parts "03" and "05", so
                    // the result has the form year-MM-dd.
                    val res = "$year-$month-$day"
                    mBinding.driverStart.text = res
                    updateSubmitState()
                }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DATE]
            ).show()
        }

        // The required plate length depends on this checkbox, so the check must run again whenever
        // it changes.
        mBinding.isNew.setOnCheckedChangeListener { _, _ ->
            updateSubmitState()
        }

        mBinding.tvProvince.setOnDebouncedClickListener {
            CarNumberDialog.Builder(this).apply {
                onConfirm = {
                    mBinding.tvProvince.text = it
                    updateSubmitState()
                }
            }.show()
        }
        mBinding.drivingBrand.setOnDebouncedClickListener {
            startActivityForResult(Intent().setClassName(this, SEARCH_BRAND).putExtra("type", VehicleType.VEHICLE_BRAND.type), 10001)
        }

        mBinding.drivingColor.setOnDebouncedClickListener {
            startActivityForResult(Intent().setClassName(this, SEARCH_BRAND).putExtra("type", VehicleType.VEHICLE_COLOR.type), 10001)
        }
        observeEditText(mBinding.drivingNum)
        observeEditText(mBinding.drivingModel)

        // The listener is always attached, but it acts only when updateSubmitState has selected
        // the button.
        mBinding.update.setOnDebouncedClickListener {
            if (mBinding.update.isSelected) {
                val authInfo = UserServiceProvider.getAuthInfo()
                authInfo.driving_permit_pic = drivingPermitPic
                authInfo.driving_permit_pic_path = drivingPermitPicPath
                authInfo.person_with_car_pic = personWithCarPic
                authInfo.person_with_car_pic_path = personWithCarPicPath
                authInfo.car_owner_name = mBinding.drivingName.text.toString()
                authInfo.car_register_date = mBinding.driverStart.text.toString()
                // The plate is stored as the province character followed by the typed number, the
                // reverse of the split done in initData.
                authInfo.plate_no = mBinding.tvProvince.text.toString() + mBinding.drivingNum.text.toString()
                authInfo.brand_name = mBinding.drivingBrand.text.toString()
                authInfo.vehicle_color = mBinding.drivingColor.text.toString()
                authInfo.vehicle_mode_id = vehicleModeId.toIntOrNull()
                UserServiceProvider.saveAuthInfo(authInfo)
                TipsToast.show(R.string.update_success)
                finish()
            }
        }
    }

    /**
     * The loading indicator is shown first, so every failure path below must dismiss it.
     */
    private fun uploadImage() {
        showLoading(com.valroren.framework.utils.getString(R.string.update_loading))
        if (imageUri == null) {
            dismissLoading()
            TipsToast.show(CommonR.string.img_upload_error)
            return
        }
        // A null result means compression failed. The preview and the upload are skipped, and an
        // error toast is shown.
        val compress = CertifyUtil.compressImage(this, imageUri!!)
        if (compress == null) {
            dismissLoading()
            TipsToast.show(CommonR.string.img_upload_error)
        } else {
            // Type 1 fills the driving-permit slot, and any other value fills the person-with-car
            // slot.
            if (1 == currentPicType) {
                mBinding.ivDriving.loadScanRoundImage(compress)
                mBinding.ivDrivingUpdate.visible()
            } else {
                mBinding.ivCarPerson.loadScanRoundImage(compress)
                mBinding.ivCarPersonUpdate.visible()
            }
            val scene = if (currentPicType == 1) {
                SceneEnum.DRIVING_PERMIT.code
            } else {
                SceneEnum.DRIVER_CAR_PERSON.code
            }
            // The file extension is sent with the sign request, and "PNG" is used when the
            // compressed file has none. Each call adds a new observer to the LiveData it returns.
            mViewModel.signUploadSign(scene, extension = compress.extension.ifEmpty { "PNG" })
                .observe(this) liveData@{ sign ->
                    if (sign == null) {
                        // A null sign ends the flow with no toast, so only the loading indicator
                        // is removed.
                        dismissLoading()
                        return@liveData
                    }
                    // The object path and the local path are stored once the upload succeeds.
                    mViewModel.uploadFile(sign, compress) { success, code, message ->
                        CertifyLoadResultHandler(this, 1, sign, compress).invoke(success, code, message)
                    }
                }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .init()
        // registerForActivityResult must be called before the activity reaches STARTED, so both
        // launchers are registered here and not when a click happens.
        captureLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CaptureCallBack(this))

        pickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PickerLauncherCallBack(this))

        mBinding.drivingNum.lineColor = com.valroren.framework.utils.getColor(CommonR.color.color_CAD0DF)
        // AllCaps turns typed letters in the plate number into upper case.
        mBinding.drivingNum.filters = arrayOf(InputFilter.AllCaps())
    }

    private fun takePhoto() {
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val contentValues = ContentValues()
        // An empty MediaStore row is inserted only to obtain a Uri. EXTRA_OUTPUT tells the camera
        // app to write the full image there.
        photoUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        LogUtil.d("photoUri:${photoUri?.authority},photoUri:${photoUri?.path}")
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        captureLauncher?.launch(captureIntent)
    }

    /**
     * All six fields and both picture values must be non-empty. When isNew is checked, the plate
     * needs at least 7 characters and is cut to its first 7. For example, "ABC12345" is rewritten
     * as "ABC1234" and passes. When unchecked, 6 or more characters pass with no cutting.
     */
    fun updateSubmitState() {
        val text1 = mBinding.drivingName.text.toString().length > 0
        val text2 = mBinding.driverStart.text.toString().length > 0
        val check = mBinding.isNew.isChecked
        val number = mBinding.drivingNum.text.toString()
        val text4: Boolean = if (check) {
            if (number.isNotEmpty()) {
                if (number.length >= 7) {
                    mBinding.drivingNum.setText(number.substring(0, 7))
                    true
                } else {
                    false
                }
            } else {
                false
            }
        } else {
            if (number.isNotEmpty()) {
                number.length >= 6
            } else {
                false
            }
        }

        val text5 = mBinding.drivingBrand.text.toString().length > 0
        val text6 = mBinding.drivingColor.text.toString().length > 0
        mBinding.update.isSelected =
            drivingPermitPic.isNotEmpty() && text1 && text2 && text4 && text5 && text6 && personWithCarPic.isNotEmpty()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 10002 is the result code the search screen returns. Only the extras that are present are
        // applied, so a color result keeps the current brand and model id.
        if (requestCode == 10001 && resultCode == 10002) {
            data?.getStringExtra("brand_id")?.let {
                vehicleModeId = it
            }
            data?.getStringExtra("brand")?.let {
                mBinding.drivingBrand.setText(it)
            }
            data?.getStringExtra("color")?.let {
                mBinding.drivingColor.setText(it)
            }
            updateSubmitState()
        }
    }

    /**
     * debounce makes the check run only after 300 ms with no further typing. flowOn affects only
     * the upstream text flow, so onEach runs in lifecycleScope's main context and can touch views.
     * Collection ends when the lifecycle is destroyed.
     */
    private fun observeEditText(et: EditText) {
        et.textChangeFlow()
                .debounce(300L)
                .flowOn(Dispatchers.IO)
                .onEach {
                    updateSubmitState()
                }
                .launchIn(lifecycleScope)
    }

    // region ActivityResultCallback

    private class CaptureCallBack(
        val owner: CertifyDrivingActivity,
    ) : ActivityResultCallback<ActivityResult> {
        /**
         * Any result other than RESULT_OK, such as a cancel, leaves imageUri unchanged and starts
         * no upload.
         */
        override fun onActivityResult(result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                owner.imageUri = owner.photoUri
                owner.uploadImage()
            }
        }
    }

    private class PickerLauncherCallBack(
        val owner: CertifyDrivingActivity,
    ) : ActivityResultCallback<ActivityResult> {
        override fun onActivityResult(result: ActivityResult) {
            // This handler also uses result code 10002. A "code" extra replaces the province text,
            // and the submit state is checked again.
            if (result.resultCode == 10002) {
                result.data?.getStringExtra("code")
                        ?.let { owner.mBinding.tvProvince.text = it }
                owner.updateSubmitState()
            }
        }
    }

    // endregion
}
