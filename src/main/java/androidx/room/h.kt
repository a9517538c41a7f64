package androidx.room

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.valroren.common.model.CopyOrderInfo
import com.valroren.framework.helper.SumAppHelper
import com.valroren.framework.toast.TipsToast
import com.valroren.network.response.BaseResponse

/**
 * One callback class for several observers; kind picks the task. 23: result of copying an order's
 * info from the order hall.
 */
class h(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            23 -> {
                // A null result shows nothing; a failure shows the server's message and leaves the
                // clipboard unchanged.
                @Suppress("UNCHECKED_CAST")
                val result = p0 as BaseResponse<CopyOrderInfo>? ?: return Unit
                if (result.isFailed) {
                    TipsToast.showTips(result.message)
                } else {
                    (SumAppHelper.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                        .setPrimaryClip(ClipData.newPlainText("订单信息", result.data?.value))
                    TipsToast.showTips("复制成功")
                }
            }
        }
        return Unit
    }
}
