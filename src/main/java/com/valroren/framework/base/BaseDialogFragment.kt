/*
 * Hosts a BaseDialog inside a DialogFragment so the dialog follows the fragment lifecycle.
 * onCreateDialog returns a dialog handed in by the Builder, or else a new default-styled one. Both
 * show overloads drop a repeat show of the same tag within 500 ms and log exceptions instead of
 * throwing them. Builder.show2 builds the dialog through BaseDialog.Builder.create and shows it in
 * a new fragment tagged with the builder's class name.
 */
package com.valroren.framework.base

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.valroren.framework.R
import com.valroren.framework.log.LogUtil

class BaseDialogFragment : AppCompatDialogFragment() {

    companion object {
        private var lastTag: String? = null
        private var lastShowTime = 0L

        /**
         * The state is process-wide and holds only the last tag and time, and every call updates
         * it, even a rejected one. With tag "A" at 1000, 1300 and 1700 ms, the 1300 and 1700 calls
         * are both repeats, since each is compared with the call before it. A null tag matches an
         * earlier null tag.
         */
        fun isRepeatedShow(tag: String?): Boolean {
            val isRepeatedShow = tag == lastTag && SystemClock.uptimeMillis() - lastShowTime < 500L
            lastTag = tag
            lastShowTime = SystemClock.uptimeMillis()
            return isRepeatedShow
        }

    }

    private fun transform(): BaseDialog {
        // Prefers the dialog injected by Builder.show2; otherwise it creates one with the default
        // style and caches it.
        return dialog ?: BaseDialog(requireActivity(), R.style.BaseDialogStyle).also { dialog = it }
    }

    /**
     * Set by Builder.show2 before show, so the framework's onCreateDialog and getDialog return
     * this prebuilt dialog.
     */
    private var dialog: BaseDialog? = null

    /**
     * Dialog管理器，显示弹窗
     * @param transaction FragmentTransaction
     * @param tag String?
     * @return Int
     */
    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        if (isRepeatedShow(tag)) {
            // -1 stands in for the back stack id when a show is skipped or fails.
            return -1
        }
        return try {
            super.show(transaction, tag)
        } catch (e: Exception) {
            LogUtil.logException(e)
            -1
        }
    }

    /**
     * Dialog管理器，显示弹窗
     * @param manager FragmentManager
     * @param tag String?
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // Once the manager has saved state, the call silently does nothing, since committing a
        // fragment transaction then would throw IllegalStateException.
        if (!manager.isStateSaved) {
            // 不要连续重复显示同样的弹窗
            if (isRepeatedShow(tag)) {
                return
            }
            try {
                super.show(manager, tag)
            } catch (e: Exception) {
                LogUtil.logException(e)
            }
        }
    }

    override fun getDialog(): Dialog? {
        return dialog ?: super.getDialog()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return transform()
    }

    open class Builder<B : BaseDialog.Builder<B>>(val activity: FragmentActivity) : BaseDialog.Builder<B>(activity) {
        private var dialogFragment: BaseDialogFragment? = null
        /**
         * create() runs even when the activity is finishing, so a dialog is always returned,
         * though it is then not shown. The tag is the builder class name, so repeat suppression
         * works per builder class. The builder's cancelable flag is copied onto the fragment.
         */
        fun show2(): BaseDialog {
            val create: BaseDialog = create()
            try {
                BaseDialogFragment().also { this@Builder.dialogFragment = it }.also { it.dialog = create }
                if (!this@Builder.activity.isFinishing) {
                    this@Builder.dialogFragment?.show(this@Builder.activity.supportFragmentManager, this@Builder.javaClass.name)
                }
                this@Builder.dialogFragment?.setCancelable(super.cancelable)
            } catch (e: Exception) {
                LogUtil.logError(14, "@BaseDialog，弹窗show失败" + e, null, null)
            }
            return create
        }

    }

}
