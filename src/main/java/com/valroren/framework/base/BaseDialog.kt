/*
 * Provides a dialog on AppCompatDialog together with a self-typed Builder. The Builder collects a
 * content view, size, gravity, animation, cancel flags and per-view-id texts, visibilities,
 * backgrounds, images and click listeners. create() builds a new dialog, sets its window
 * attributes and then applies each collected per-id setting to views found in the content view.
 * The B type parameter lets subclass builders keep their own type through chained setters.
 */
package com.valroren.framework.base

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity
import com.valroren.framework.R
import com.valroren.framework.log.LogUtil

/**
 * A style of 0 or less falls back to R.style.BaseDialogStyle, which is what the Builder's fixed
 * dialogStyle of -1 always selects.
 */
class BaseDialog(fragmentActivity: FragmentActivity, style: Int) : AppCompatDialog(fragmentActivity, if (style <= 0) R.style.BaseDialogStyle else style),
        DialogInterface.OnShowListener, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {

    companion object {
        /**
         * One main-looper Handler shared by every dialog; messages are told apart by token, which
         * onDismiss uses to drop only this dialog's pending work.
         */
        val handler = Handler(Looper.getMainLooper())
    }

    // 弹窗动画样式
    object AnimStyle {
        val SCALE_ANIM = R.style.ScaleAnimStyle
        val TOP_ANIM = R.style.TopAnimStyle
        val BOTTOM_ANIM = R.style.BottomAnimStyle
        val LEFT_ANIM = R.style.LeftAnimStyle
        val RIGHT_ANIM = R.style.RightAnimStyle
    }

    override fun onShow(dialog: DialogInterface) {}

    override fun onDismiss(dialog: DialogInterface) {
        try {
            // Removes callbacks and messages posted with this dialog as token; any exception is
            // logged instead of propagating out of the dismiss callback.
            handler.removeCallbacksAndMessages(this)
        } catch (e: Exception) {
            LogUtil.logException(e)
        }
    }

    override fun onCancel(dialog: DialogInterface) {}

    /**
     *  Builder，类似于AlertDialog.Builder
     * @property context FragmentActivity
     * @property texts SparseArray<CharSequence?>
     * @property visibilities SparseIntArray
     * @property backgrounds SparseArray<Drawable?>
     * @property images SparseArray<Drawable?>
     * @property clickListeners SparseArray<OnClickListener>
     * @property dialogStyle Int
     * @property animStyle Int
     * @property cancelable Boolean
     * @property canceledOnTouchOutside Boolean
     * @property contentView ViewGroup?
     * @property gravity Int
     * @property width Int
     * @property height Int
     */
    open class Builder<B : Builder<B>>(protected val context: FragmentActivity) {

        /**
         * Keyed by view id inside contentView; create() looks each key up with findViewById and
         * applies the stored value.
         */
        private val texts: SparseArray<CharSequence?> = SparseArray()
        private val visibilities: SparseIntArray = SparseIntArray()
        private val backgrounds: SparseArray<Drawable?> = SparseArray()
        private val images: SparseArray<Drawable?> = SparseArray()

        /**
         * Never changes, so every dialog from this Builder uses the fallback style chosen in the
         * BaseDialog constructor.
         */
        private val dialogStyle: Int = -1

        // -1 表示未设置动画
        protected var animStyle: Int = -1
        protected var cancelable: Boolean = true
        protected var canceledOnTouchOutside: Boolean = true
        protected var contentView: ViewGroup? = null
        protected var gravity: Int = Gravity.CENTER
            @JvmName("applyGravity")
            set(value) {
                // Relative gravity is made absolute for the current layout direction, e.g. START
                // in a right-to-left layout becomes RIGHT. The slide animation is picked only for
                // an exact LEFT, TOP, RIGHT or BOTTOM, and only when no animation was set before.
                // Values such as CENTER or BOTTOM|CENTER_HORIZONTAL leave animStyle at -1, so
                // create() later picks the scale animation.
                field = Gravity.getAbsoluteGravity(value, this.context.resources.configuration.layoutDirection)
                if (animStyle == -1) {
                    when (field) {
                        Gravity.LEFT -> {
                            animStyle = AnimStyle.LEFT_ANIM
                        }
                        Gravity.TOP -> {
                            animStyle = AnimStyle.TOP_ANIM
                        }
                        Gravity.RIGHT -> {
                            animStyle = AnimStyle.RIGHT_ANIM
                        }
                        Gravity.BOTTOM -> {
                            animStyle = AnimStyle.BOTTOM_ANIM
                        }
                    }
                }
            }
        /**
         * A WRAP_CONTENT value here is treated as "not chosen": create() replaces it with the
         * content view's own layout params size if there are any.
         */
        var width: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        private val clickListeners: SparseArray<OnClickListener> = SparseArray()

        /**
         * 构造器 -> build dialog
         * @return BaseDialog
         */
        open fun create(): BaseDialog {
            val contentView = contentView ?: throw IllegalArgumentException("Dialog layout cannot be empty")
            // For example, with width left at WRAP_CONTENT and content layout params width
            // MATCH_PARENT, the window width becomes MATCH_PARENT, while setWidth(600) keeps 600;
            // this step is skipped when the view has no layout params.
            contentView.layoutParams?.let {
                if (this.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    this.width = it.width
                }
                if (this.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    this.height = it.height
                }
            }
            // A new dialog is made on every call, and the builder's dialog field is overwritten,
            // so dismiss() acts on the most recently created one.
            val dialog = BaseDialog(this@Builder.context, this@Builder.dialogStyle).also { this@Builder.dialog = it }

            dialog.setContentView(contentView)// 设置 Dialog 的时候就设置成DialogView -> 之后拿DialogView设置Text/Visibility/Backgrounds/Images/Click
            dialog.setCancelable(this@Builder.cancelable)
            dialog.setCanceledOnTouchOutside(this@Builder.canceledOnTouchOutside)
            // Scale is the default when neither setAnimStyle nor the gravity setter chose an
            // animation; the field itself is updated, so later create() calls reuse it.
            if (this@Builder.animStyle == -1) {
                this@Builder.animStyle = AnimStyle.SCALE_ANIM
            }
            val param = dialog.window?.attributes?.apply {
                this.width = this@Builder.width
                this.height = this@Builder.height
                this.gravity = this@Builder.gravity
                this.windowAnimations = this@Builder.animStyle
                this.horizontalMargin = 0f
                this.verticalMargin = 0f
            }
            // The attributes object is edited and then assigned back so the window applies the
            // changes.
            dialog.window?.attributes = param// 设置Window属性
            for (i in 0 until this@Builder.texts.size()) {// 设置文字
                // Texts are applied only to views that exist and are TextViews; other ids are
                // skipped silently.
                this@Builder.contentView?.findViewById<View>(this@Builder.texts.keyAt(i))?.also {
                    (if (it is TextView) it else null)?.text = this@Builder.texts.valueAt(i)
                }
            }
            for (i in 0 until this@Builder.visibilities.size()) {// 设置可见性
                this@Builder.contentView?.findViewById<View>(this@Builder.visibilities.keyAt(i))?.visibility = this@Builder.visibilities.valueAt(i)
            }
            for (i in 0 until this@Builder.backgrounds.size()) {// 设置背景
                this@Builder.contentView?.findViewById<View>(this@Builder.backgrounds.keyAt(i))?.background = this@Builder.backgrounds.valueAt(i)
            }
            for (i in 0 until this@Builder.images.size()) {// 设置图片
                (this@Builder.contentView?.findViewById<View>(this@Builder.images.keyAt(i)) as ImageView).setImageDrawable(this@Builder.images.valueAt(i))
            }
            for (i in 0 until this@Builder.clickListeners.size()) {// 设置默认点击事件
                // Listeners are wrapped in ViewClickWrapper, which only forwards to onClick2; the
                // dialog is not dismissed by the click.
                this@Builder.contentView?.findViewById<View>(this@Builder.clickListeners.keyAt(i))?.setOnClickListener(ViewClickWrapper(dialog, this@Builder.clickListeners.valueAt(i)))
            }
            return dialog
        }

        /**
         * Returns Unit instead of B, so it ends a chain; the value still goes through the
         * converting setter above.
         */
        fun setGravity(gravity: Int) {
            this.gravity = gravity
        }

        /**
         * Each setter returns self(), so a chain keeps the subclass builder type.
         */
        fun setContentView(view: ViewGroup): B = apply { contentView = view }.self()

        fun setWidth(width: Int): B = apply { this.width = width }.self()

        fun setHeight(height: Int): B = apply { this.height = height }.self()

        fun setAnimStyle(animStyle: Int): B = apply { this.animStyle = animStyle }.self()

        fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): B =
            apply { this.canceledOnTouchOutside = canceledOnTouchOutside }.self()

        fun setCancelable(cancelable: Boolean): B = apply { this.cancelable = cancelable }.self()

        /**
         * Builds a fresh dialog each time and shows it at once.
         */
        fun show(): BaseDialog = create().also { it.show() }

        @Suppress("UNCHECKED_CAST")
        private fun self(): B = this as B

        var dialog: BaseDialog? = null

        /**
         * 消失
         *
         */
        fun dismiss() {
            // Does nothing before the first create().
            dialog?.dismiss()
        }

    }

    interface OnClickListener {
        /**
         * Takes no view argument, so a listener cannot tell which view was clicked.
         */
        fun onClick2()
    }

    /**
     * @class describe 可做为变量赋值
     */
    interface OnShowListener

    /**
     * @class describe 可做为变量赋值
     */
    interface OnDismissListener

    /**
     * @class describe 可做为变量赋值
     */
    interface OnCancelListener

    /**
     * @class describe View 点击的Wrapper
     */
    class ViewClickWrapper(dialog: BaseDialog, private val listener: OnClickListener) : View.OnClickListener {
        /**
         * The dialog constructor argument is not kept; a click only calls listener.onClick2.
         */
        override fun onClick(v: View) {
            listener.onClick2()
        }

    }

    class ShowListenerWrapper() : OnShowListener

    class DismissListenerWrapper() : OnDismissListener

    class CancelListenerWrapper() : OnCancelListener


}
