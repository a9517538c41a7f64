/*
 * Collects a name, an ID number and three ID photos, and sends each photo through compress, sign
 * and upload steps. initView registers the two result launchers, initListener wires the clicks and
 * the text watchers, and initData restores saved paths and URLs from the auth info. pickTarget
 * picks the slot a photo fills, and pendingImageUri must be set before uploadImage runs.
 * updateSubmitState re-checks the submit button after data is restored and after typing pauses.
 */
package com.valroren.login.certify

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.EditText

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope

import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.valroren.common.model.SceneEnum
import com.valroren.common.permssions.PermissionInterceptor
import com.valroren.common.provider.UserServiceProvider
import com.valroren.framework.base.BaseMvvmActivity
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.ext.textChangeFlow
import com.valroren.framework.ext.visible
import com.valroren.framework.toast.TipsToast
import com.valroren.framework.utils.getStringFromResource
import com.valroren.glide.loadScanRoundImage
import com.valroren.glide.setScanImage
import com.valroren.login.R
import com.valroren.login.databinding.ActivityCertifyIdBinding

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 身份证认证页面：填写姓名、证件号，并上传身份证正面、反面及手持证件照。
 */
class CertifyIDActivity : BaseMvvmActivity<ActivityCertifyIdBinding, CertifyViewModel>() {
    var tempPhotoUri: Uri? = null
    /**
     * Read only by uploadImage; if it is null there, the loading is dismissed, an error tip is
     * shown and nothing is uploaded.
     */
    var pendingImageUri: Uri? = null

    // 选择目标：1 正面、2 反面、3 人像
    var pickTarget: Int = 0

    // 统一 Activity Result 回调
    lateinit var pickImageLauncher: ActivityResultLauncher<Intent>
    lateinit var takePhotoLauncher: ActivityResultLauncher<Intent>

    /**
     * Local file paths, one per slot, for the previews. They are separate from the Url fields
     * below, which are the only ones updateSubmitState checks.
     */
    var frontImagePath: String = ""
    var backImagePath: String = ""
    var personImagePath: String = ""
    /**
     * Remote URLs; submit stays unselected until all three are non-empty. In the shown code only
     * initData writes them, from the auth info.
     */
    var frontImageUrl: String = ""
    var backImageUrl: String = ""
    var personImageUrl: String = ""

    /**
     * The result goes to IdPhotoCallback with argument 2. The two launchers also use
     * IdPhotoCallback, with arguments 0 and 1.
     */
    fun requestIdPermissions() {
        val xx = XXPermissions.with(this)
        xx.permission(PermissionLists.l())
        xx.permission(PermissionLists.g())
        xx.permission(PermissionLists.e())
        xx.interceptor(PermissionInterceptor())
        xx.request(IdPhotoCallback(this, 2))
    }

    /**
     * Every early return dismisses the loading shown here. Otherwise UploadResultCallback dismisses
     * it when the upload ends.
     */
    fun uploadImage() {
        showLoading(getStringFromResource(R.string.update_loading))
        val uri = pendingImageUri
        if (uri == null) {
            dismissLoading()
            TipsToast.showTips(com.valroren.common.R.string.img_upload_error)
            return
        }
        // Compression can return null, which is handled the same way as a missing URI.
        val file = CertifyUtil.compressImage(this, uri)
        if (file == null) {
            dismissLoading()
            TipsToast.showTips(com.valroren.common.R.string.img_upload_error)
            return
        }
        // Only the slot matching pickTarget gets the path and the preview. For any other value,
        // such as 0, no slot changes, yet the upload still runs under the person scene code chosen
        // below.
        if (pickTarget == 1) {
            frontImagePath = file.absolutePath
            mBinding.ivIdCardFront.loadScanRoundImage(file)
            mBinding.ivFrontUpdate.visible()
        }
        if (pickTarget == 2) {
            backImagePath = file.absolutePath
            mBinding.ivIdCardBack.loadScanRoundImage(file)
            mBinding.ivBackUpdate.visible()
        }
        if (pickTarget == 3) {
            personImagePath = file.absolutePath
            mBinding.ivIdPerson.loadScanRoundImage(file)
            mBinding.ivIdPersonUpdate.visible()
        }
        // 1 maps to the head scene and 2 to the tail scene. Every other value, not only 3, falls
        // to the person scene.
        val sceneCode = when (pickTarget) { 1 -> SceneEnum.DRIVE_ID_HEAD.code; 2 -> SceneEnum.DRIVE_ID_TAIL.code; else -> SceneEnum.DRIVER_ID_PERSON.code }
        // 文件类型取扩展名，缺省为 PNG
        mViewModel.signUploadSign(sceneCode, file.extension.ifEmpty { "PNG" }).observe(this) { ossInfo ->
            if (ossInfo == null) {
                // A null sign result ends the chain here, so the loading has to be dismissed in
                // this branch.
                dismissLoading()
                TipsToast.showTips(com.valroren.common.R.string.img_upload_error)
                return@observe
            }
            // The uploaded object path is kept for the picked slot once the upload succeeds.
            mViewModel.uploadFile(ossInfo, file, UploadResultCallback(1, this, ossInfo))
        }
    }

    /**
     * The 300 ms debounce runs updateSubmitState once per pause in typing, not on every keystroke.
     * flowOn moves only the upstream source and the debounce to IO, so onEach still runs in the
     * lifecycleScope context, where touching views is allowed.
     */
    fun observeEditText(edt: EditText) {
        edt.textChangeFlow()
            .debounce(300)
            .flowOn(Dispatchers.IO)
            .onEach { updateSubmitState() }
            .launchIn(lifecycleScope)
    }

    fun updateSubmitState() {
        val hasName = mBinding.certifyName.text.toString().isNotEmpty()
        val idNo = mBinding.certifyNumber.text.toString()
        // Only the length is checked: 15 or 18 characters pass whatever they contain, and a
        // 16-character number fails.
        val validNo = idNo.isNotEmpty() && (idNo.length == 18 || idNo.length == 15)
        val allImagesReady = frontImageUrl.isNotEmpty() && backImageUrl.isNotEmpty() && personImageUrl.isNotEmpty()
        mBinding.update.isSelected = hasName && validNo && allImagesReady
    }

    override fun initData() {
        super.initData()
        val user = UserServiceProvider.getAuthInfo()
        // The local path is preferred, then the remote value, then "". For example, a null head
        // path with a non-null head value puts that remote value into frontImagePath.
        frontImagePath = user.id_card_pic_head_path ?: user.id_card_pic_head ?: ""
        backImagePath = user.id_card_pic_tail_path ?: user.id_card_pic_tail ?: ""
        personImagePath = user.person_with_id_card_pic_path
            ?: user.person_with_id_card_pic
            ?: ""
        frontImageUrl = user.id_card_pic_head ?: ""
        backImageUrl = user.id_card_pic_tail ?: ""
        personImageUrl = user.person_with_id_card_pic ?: ""
        mBinding.certifyName.setText(user.name)
        mBinding.certifyNumber.setText(user.id_card_no)
        // Local files load first. An http value for the same slot then loads below via
        // setScanImage, so when a slot has both, the remote image is requested last.
        if (!user.id_card_pic_head_path.isNullOrEmpty()) {
            val headFile = File(user.id_card_pic_head_path!!)
            mBinding.ivIdCardFront.loadScanRoundImage(headFile)
            mBinding.ivFrontUpdate.visible()
        }
        if (!user.id_card_pic_tail_path.isNullOrEmpty()) {
            val tailFile = File(user.id_card_pic_tail_path!!)
            mBinding.ivIdCardBack.loadScanRoundImage(tailFile)
            mBinding.ivBackUpdate.visible()
        }
        if (!user.person_with_id_card_pic_path.isNullOrEmpty()) {
            val personFile = File(user.person_with_id_card_pic_path!!)
            mBinding.ivIdPerson.loadScanRoundImage(personFile)
            mBinding.ivIdPersonUpdate.visible()
        }
        // Only values starting with "http" are loaded as remote images. Any other non-empty value
        // still fills the URL field above but shows no preview.
        if (!user.id_card_pic_head.isNullOrEmpty() && (user.id_card_pic_head?.startsWith("http") == true)) {
            setScanImage(mBinding.ivIdCardFront, user.id_card_pic_head!!)
            mBinding.ivFrontUpdate.visible()
        }
        if (!user.id_card_pic_tail.isNullOrEmpty() && (user.id_card_pic_tail?.startsWith("http") == true)) {
            setScanImage(mBinding.ivIdCardBack, user.id_card_pic_tail!!)
            mBinding.ivBackUpdate.visible()
        }
        if (!user.person_with_id_card_pic.isNullOrEmpty() && (user.person_with_id_card_pic?.startsWith("http") == true)) {
            setScanImage(mBinding.ivIdPerson, user.person_with_id_card_pic!!)
            mBinding.ivIdPersonUpdate.visible()
        }
        // Runs after the restore so that saved data alone can select the submit button.
        updateSubmitState()
    }

    override fun initListener() {
        mBinding.back.setOnDebouncedClickListener(CertifyIdClickListener(this, 0))
        mBinding.rlFront.setOnDebouncedClickListener(CertifyIdClickListener(this, 1))
        mBinding.rlBack.setOnDebouncedClickListener(CertifyIdClickListener(this, 2))
        mBinding.rlIdPerson.setOnDebouncedClickListener(CertifyIdClickListener(this, 3))
        observeEditText(mBinding.certifyName)
        observeEditText(mBinding.certifyNumber)
        mBinding.update.setOnDebouncedClickListener(CertifyIdClickListener(this, 4))
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            init()
        }
        // At this point the fields are still empty, so the button starts unselected. initData
        // re-evaluates it after the restore.
        updateSubmitState()
        // Launchers must be registered before the activity is started, so they are created here
        // rather than at click time.
        pickImageLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), IdPhotoCallback(this, 0))
        takePhotoLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), IdPhotoCallback(this, 1))
    }

    companion object {
        const val defaultIndex = 0
    }
}
