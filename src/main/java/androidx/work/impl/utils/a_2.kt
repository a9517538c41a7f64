package androidx.work.impl.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.valroren.framework.toast.TipsToast

/**
 * A no-argument callback; kind picks the task. 1: copies the conflicting order number (arg) shown
 * in the dispatch conflict dialog of owner (the activity).
 */
class a_2(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val arg: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> {
                val context = owner as Context
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText("订单号", arg as String?))
                TipsToast.showTips("复制成功")
            }
        }
    }
}
