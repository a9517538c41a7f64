package androidx.room.support

import androidx.lifecycle.MutableLiveData
import androidx.sqlite.db.SupportSQLiteDatabase
import com.valroren.common.model.ReportQrCodeInfo
import com.valroren.main.R
import com.valroren.main.databinding.LayoutDriverListItemBinding
import com.valroren.main.dialog.StatusPop
import com.valroren.main.ui.controlroom.adapter.DriverListAdapter
import com.valroren.main.ui.submission.OrderSubmissionActivity
import com.valroren.main.ui.submission.SubmissionCodeType
import kotlin.jvm.internal.Ref
import razerdp.basepopup.BasePopupWindow

/**
 * owner, second and third are fixed at construction; p1 is the call argument. Any index other than
 * 0 or 1 shows the status popup.
 */
class DriverListClickFunction1(
    @JvmField val owner: Any?,
    @JvmField val index: Int,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (index) {
            0 -> {
                val strArr = third as Array<Any?>
                // third must be an array; it goes in third place, and p1 is the database.
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.o(owner as String, second as String, strArr, p1 as SupportSQLiteDatabase)
            }
            1 -> {
                return OrderSubmissionActivity.onSubmissionCodeLoaded(owner as MutableLiveData<SubmissionCodeType?>, second as OrderSubmissionActivity, third as SubmissionCodeType, p1 as ReportQrCodeInfo?)
            }
            else -> {
                // Throws if the ref holds null, because its element is cast to a non-null String.
                val strState = (second as Ref.ObjectRef<String?>).element as String
                val status = StatusPop((owner as DriverListAdapter).activity).apply {
                    message = strState
                    setLayoutRes(R.layout.pop_status)
                    init()
                    setGravityMode(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR)
                }
                // Anchored to the row's tvStatus view, placed by RELATIVE_TO_ANCHOR gravity.
                status.showPopupWindow((third as LayoutDriverListItemBinding).tvStatus)
                return Unit
            }
        }
    }
}
