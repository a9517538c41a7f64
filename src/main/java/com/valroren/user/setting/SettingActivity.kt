/*
 * Settings screen that shows and clears the cache size, shows the stored environment, and opens
 * linked pages and screens. initView fills allCacheDir with two directories, measures them on the
 * IO dispatcher, sets the environment entry's visibility and label, and then wires the click
 * handlers. Every click goes through a companion function that takes the activity explicitly.
 * Clearing runs from the dialog's confirm to confirmClearCache, then clearCache, then
 * updateCacheSize. allCacheDir must be filled by initView before any clear or size pass can reach
 * a directory.
 */
package com.valroren.user.setting

import android.app.Dialog
import android.os.Bundle
import android.os.Environment
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras

import com.alibaba.android.arouter.facade.annotation.Route
import com.valroren.common.constant.getPrivacyPolicyUrl
import com.valroren.common.dialog.MessageTipDialog
import com.valroren.common.manager.AppEnvironment
import com.valroren.common.manager.AppEnvironmentManager
import com.valroren.common.manager.FileManager
import com.valroren.common.provider.MainServiceProvider
import com.valroren.framework.base.BaseDataBindActivity
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.ext.startActivity
import com.valroren.framework.helper.SumAppHelper
import com.valroren.framework.log.LogUtil
import com.valroren.framework.utils.getResColor
import com.valroren.framework.utils.getResString
import com.valroren.user.R
import com.valroren.user.databinding.ActivitySettingBinding

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/user/activity/setting")
class SettingActivity : BaseDataBindActivity<ActivitySettingBinding>() {
    /**
     * Two slots: slot 0 is the app root directory and slot 1 is the image directory. Both stay
     * null until initView runs, so an earlier size or clear pass skips them.
     */
    private var allCacheDir = arrayOfNulls<String>(2)

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Called at the end of initView. Each row uses a debounced listener, so quick repeated taps do
     * not open duplicate dialogs or screens.
     */
    override fun initListener() {
        mBinding.clClearCache.setOnDebouncedClickListener { onClearCacheClick(this, it) }
        mBinding.clEnvironmentSwitch.setOnDebouncedClickListener { openEnvironmentSwitch(this, it) }
        mBinding.clNotification.setOnDebouncedClickListener { openNotification(this, it) }
        mBinding.clAbout.setOnDebouncedClickListener { openAbout(this, it) }
        mBinding.clPrivacyPolicy.setOnDebouncedClickListener { openPrivacyPolicy(this, it) }
        mBinding.clThirdInfoList.setOnDebouncedClickListener { openThirdInfoList(this, it) }
        mBinding.clPersonInfoList.setOnDebouncedClickListener { openPersonInfoList(this, it) }
        mBinding.clCertificate.setOnDebouncedClickListener { openCertificate(this, it) }
        mBinding.clLogoff.setOnDebouncedClickListener { openLogOff(this, it) }
        mBinding.clFloatingWindow.setOnDebouncedClickListener { openFloatWindow(this, it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The external files dir can be null when external storage is unavailable, so the internal
        // filesDir is used in its place.
        val externalFilesDir = SumAppHelper.getApp().getExternalFilesDir("")
        val dir = if (externalFilesDir != null) {
            externalFilesDir.absolutePath
        } else {
            SumAppHelper.getApp().filesDir.absolutePath
        }
        LogUtil.d("getStorageRootDir:$dir")
        // A blank path gives no File, so creating the directory is skipped. The blank path still
        // goes into slot 0 as it is.
        val baseDir = if (dir.isNotBlank()) File(dir) else null
        LogUtil.d("getAppRootDir:$dir")
        if (baseDir != null) {
            if (!baseDir.exists()) {
                baseDir.mkdirs()
            }
        }
        allCacheDir = arrayOf(dir, FileManager.getImageDirectory(this).absolutePath)
        // Measuring walks the folders, so it runs off the main thread. updateCacheSize posts its
        // result back to the UI thread itself.
        lifecycleScope.launch(Dispatchers.IO) {
            updateCacheSize()
        }
        updateEnvironmentEntryVisibility()
        updateEnvironmentSummary()
        initListener()
    }

    /**
     * Refreshed on every resume, so the label shows the currently stored environment each time
     * this screen returns to the front.
     */
    override fun onResume() {
        super.onResume()
        updateEnvironmentSummary()
    }

    /**
     * 清理缓存
     */
    private fun clearCache() {
        showLoading("正在清理...")
        // This has no dispatcher argument, so it starts on the main dispatcher; the file work
        // switches to the IO dispatcher. Directories are cleared in slot order.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                allCacheDir.forEach {
                    if (it != null) {
                        FileManager.clearDirectory(it)
                    }
                }
            }
            // Keeps the loading indicator visible for at least half a second after the deletes
            // finish. dismissLoading then runs on the main dispatcher.
            delay(500)
            dismissLoading()
            // The size is measured again after clearing, so the label shows what is left.
            withContext(Dispatchers.IO) {
                updateCacheSize()
            }
        }
    }

    private fun showClearCacheDialog() {
        val builder = MessageTipDialog.Builder(this)
        builder.setTitle(getResString(com.valroren.common.R.string.dialog_tips_title))
        builder.setMessage(getResString(R.string.setting_clear_cache_tips))
        builder.setConfirmText(getResString(com.valroren.common.R.string.default_confirm))
        val primaryColor = getResColor(com.valroren.common.R.color.color_0165b8)
        // The confirm button's colour is set directly on the builder's binding, since no setter
        // for it is used here.
        builder.binding.tvDialogMessageConfirm.setTextColor(primaryColor)
        builder.setCancelText(getString(com.valroren.common.R.string.default_cancel))
        builder.setOnCancelListener { dismissDialog(it) }
        // Confirm clears the cache and then closes the dialog; cancel only closes it.
        builder.setOnConfirmListener { confirmClearCache(this, it) }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * The total is externalCacheDir plus the slots, counted only when the media is mounted.
     * Otherwise the total stays 0. Any exception shows "0KB". A slot inside another slot is counted
     * with that one.
     */
    private fun updateCacheSize() {
        // Works on the array as it is at call time. A later reassignment by initView does not
        // affect a pass that is already running.
        val dirs = allCacheDir
        var size: Long
        val cacheSize = try {
            size = 0
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                val externalCacheDir = externalCacheDir
                if (externalCacheDir != null) {
                    size = FileManager.getFolderSize(externalCacheDir)
                }
                dirs.forEach {
                    // For example, slots "/a/files" and "/a/files/images": the second starts with
                    // "/a/files/", so it is skipped. The trailing slash stops "/a/files2" from
                    // matching "/a/files".
                    if (it != null && dirs.none { other -> other != null && it.startsWith("$other/") }) {
                        size += FileManager.getFolderSize(File(it))
                    }
                }
            }
            FileManager.formatFileSize(size)
        } catch (e: Exception) {
            e.printStackTrace()
            "0KB"
        }
        // This is called from IO coroutines, so the label update is posted to the UI thread.
        runOnUiThread { mBinding.tvCache.text = cacheSize }
    }

    private fun updateEnvironmentEntryVisibility() {
        // The environment switch row is hidden only when the build resolves to RELEASE.
        val showEnvironmentEntry =
            AppEnvironmentManager.resolveBuildEnvironment(this) != AppEnvironment.RELEASE
        mBinding.clEnvironmentSwitch.visibility = if (showEnvironmentEntry) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun updateEnvironmentSummary() {
        // Shows the stored environment, which can differ from the build environment checked above.
        mBinding.tvCurrentEnvironment.text = AppEnvironmentManager.getStoredEnvironment(this)
            .displayName
    }


    /**
     * Click handlers take the activity as a parameter instead of capturing it. The view argument
     * is not read by any of them.
     */
    companion object {
        fun onClearCacheClick(activity: SettingActivity, view: View) {
            activity.showClearCacheDialog()
        }

        fun openPersonInfoList(activity: SettingActivity, view: View) {
            MainServiceProvider.toH5(
                activity,
                "https://www.app.example/bt/personInfoList.html",
                "个人信息清单"
            )
        }

        fun openThirdInfoList(activity: SettingActivity, view: View) {
            MainServiceProvider
                .toH5(
                    activity,
                    "https://www.app.example/bt/thirdInfoList.html",
                    "第三方共享清单"
                )
        }

        fun openPrivacyPolicy(activity: SettingActivity, view: View) {
            MainServiceProvider.toH5(
                activity,
                getPrivacyPolicyUrl(),
                "隐私政策"
            )
        }

        fun openEnvironmentSwitch(activity: SettingActivity, view: View) {
            activity.startActivity(EnvironmentSwitchActivity::class.java)
        }

        fun openNotification(activity: SettingActivity, view: View) {
            activity.startActivity(NotificationActivity::class.java)
        }

        fun openFloatWindow(activity: SettingActivity, view: View) {
            activity.startActivity(FloatWindowActivity::class.java)
        }

        fun openAbout(activity: SettingActivity, view: View) {
            activity.startActivity(AboutActivity::class.java)
        }

        fun openLogOff(activity: SettingActivity, view: View) {
            activity.startActivity(LogOffActivity::class.java)
        }

        fun openCertificate(activity: SettingActivity, view: View) {
            activity.startActivity(CertificateActivity::class.java)
        }

        private fun dismissDialog(dialog: Dialog?) {
            dialog?.dismiss()
        }

        /**
         * clearCache only starts a coroutine and returns at once, so the dialog closes while the
         * clearing is still running.
         */
        fun confirmClearCache(activity: SettingActivity, dialog: Dialog?) {
            activity.clearCache()
            dialog?.dismiss()
        }
    }
}
