/*
 * Shows one custom-layout toast at a time, using the application context. Calls from other threads
 * are re-posted to the main looper, the previous toast is cancelled, and a fresh binding is
 * inflated for each message. Every show alias ends in showTips(String?); the resource variants
 * resolve their text on the calling thread first.
 */
package com.valroren.framework.toast

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.StringRes
import com.valroren.framework.databinding.WidgetTipsToastBinding

/**
 * 自定义样式的 Toast，可在任意线程调用，空文本不显示。
 */
object TipsToast {

    /**
     * Must be assigned before any show call, because mContext reads it and an unset lateinit
     * throws.
     */
    lateinit var application: Application

    val mContext: Context get() = application

    val instance: TipsToast get() = this

    val a: TipsToast get() = this

    @Suppress("PropertyName")
    val INSTANCE: TipsToast get() = this

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private var toast: Toast? = null

    @JvmStatic
    fun showTips(msg: String?) {
        if (msg.isNullOrBlank()) return
        // The posted call re-enters on the main thread, where this check passes.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { showTips(msg) }
            return
        }
        // Cancelling stops rapid calls from queueing up toasts, so only the newest one stays.
        toast?.cancel()
        val binding = WidgetTipsToastBinding.inflate(LayoutInflater.from(mContext), null, false)
        binding.tvTips.text = msg
        toast = Toast(mContext).apply {
            duration = Toast.LENGTH_SHORT
            @Suppress("DEPRECATION")
            view = binding.root
            show()
        }
    }

    /**
     * getString runs on the caller's thread; only the display step moves to the main thread.
     */
    @JvmStatic
    fun showTips(@StringRes stringId: Int) = showTips(mContext.getString(stringId))

    @JvmStatic
    fun showTips(toast: TipsToast, msg: String?) = toast.showTips(msg)

    @JvmStatic
    fun showTipsRes(@StringRes stringId: Int) = showTips(stringId)

    @JvmStatic
    fun showTipsText(msg: String?) = showTips(msg)

    @JvmStatic
    fun show(msg: String?) = showTips(msg)

    @JvmStatic
    fun show(@StringRes stringId: Int) = showTips(stringId)

    @JvmStatic
    fun show(toast: TipsToast, msg: String?) = toast.showTips(msg)

    @JvmStatic
    fun showRes(@StringRes stringId: Int) = showTips(stringId)

    @JvmStatic
    fun showMessage(msg: String?) = showTips(msg)

    @JvmStatic
    fun showToast(msg: String?) = showTips(msg)

    @JvmStatic
    fun showToast(toast: TipsToast, msg: String?) = toast.showTips(msg)

    @JvmStatic
    fun showToastShort(msg: String?) = showTips(msg)

    @JvmStatic
    fun b(toast: TipsToast, msg: String?) = toast.showTips(msg)
}
