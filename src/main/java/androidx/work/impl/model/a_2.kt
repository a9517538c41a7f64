package androidx.work.impl.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.room.h
import androidx.room.util.SQLiteConnectionUtil
import androidx.sqlite.SQLiteConnection
import androidx.work.Data
import androidx.work.WorkInfo
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.valroren.common.adapter.DialogCarNumberAdapter
import com.valroren.common.dialog.DateDialog
import com.valroren.common.dialog.LogOffDialog
import com.valroren.common.model.DriverInviteInfo
import com.valroren.common.model.OrderDetail
import com.valroren.common.model.OrderEnumStatus
import com.valroren.common.model.OssInfo
import com.valroren.common.model.TracePointInfo
import com.valroren.framework.adapter.BaseBindViewHolder
import com.valroren.framework.log.LogUtil
import com.valroren.login.certify.CertifyDriverActivity
import com.valroren.login.certify.CertifyDriverOnLineActivity
import com.valroren.login.certify.CertifyDrivingActivity
import com.valroren.login.certify.CertifyIDActivity
import com.valroren.login.certify.CertifyLoadResultHandler
import com.valroren.login.certify.CertifyTransportOnlineActivity
import com.valroren.login.certify.UploadResultCallback
import com.valroren.main.R
import com.valroren.main.dialog.DispatchConflictDialog
import com.valroren.main.dialog.MessageTitleDialog
import com.valroren.main.dialog.OrderKeepDialog
import com.valroren.main.dialog.OrderReceiveDialog
import com.valroren.main.ui.controlroom.DriverListHandler
import com.valroren.main.ui.controlroom.adapter.ControlRoomAdapter
import com.valroren.main.ui.invite.DriverInviteActivity
import com.valroren.main.ui.order.OrderDetailActivity
import com.valroren.main.ui.order.OrderDetailV2MapSession
import com.valroren.main.ui.order.OrderFinishCallback
import com.valroren.main.ui.order.OrderIndexActivity
import com.valroren.main.ui.order.viewmodel.DialogDismissCallback
import com.valroren.main.ui.order.viewmodel.MessageDialogAction
import com.valroren.main.utils.MapUtil
import com.valroren.network.upload.SignUrlUpload
import com.valroren.user.setting.SettingActionHandler
import java.io.File
import java.util.Date
import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.future.b

/**
 * Dispatches one of several single-argument callbacks, selected by [kind].
 */
class a_2(val kind: Int, val owner: Any?, val arg: Any?) : (Any?) -> Any? {
    /**
     * kind selects the branch. owner, arg and p1 are cast per branch, so mismatched types throw
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kinds 0 to 3 and 6 insert arg through the DAO's b adapter on the connection passed
            // as p1.
            0 ->
                (owner as DependencyDao_Impl).b.insert(p1 as SQLiteConnection, arg as Dependency)
            1 ->
                (owner as PreferenceDao_Impl).b.insert(p1 as SQLiteConnection, arg as Preference)
            2 ->
                (owner as SystemIdInfoDao_Impl).b.insert(p1 as SQLiteConnection, arg as SystemIdInfo)
            3 ->
                (owner as WorkNameDao_Impl).b.insert(p1 as SQLiteConnection, arg as WorkName)
            4 -> {
                val _connection = p1 as SQLiteConnection
                val output = owner as Data
                val id = arg as String
                // Data.c turns output into a blob for parameter 1, and id binds to parameter 2. No
                // row count is returned.
                _connection.prepare("UPDATE workspec SET output=? WHERE id=?").use { _stmt ->
                    val _tmp = Data.c(output)
                    _stmt.bindBlob(1, _tmp)
                    var _argIndex = 2
                    _stmt.bindText(_argIndex, id)
                    _stmt.step()
                }
                Unit
            }
            5 -> {
                val _connection = p1 as SQLiteConnection
                val state = owner as WorkInfo.State
                val id = arg as String
                // Unlike kind 4, this returns getTotalChangedRows read right after the step.
                return _connection.prepare("UPDATE workspec SET state=? WHERE id=?").use { _stmt ->
                    val _tmp = WorkTypeConverters.i(state)
                    _stmt.bindLong(1, _tmp.toLong())
                    var _argIndex = 2
                    _stmt.bindText(_argIndex, id)
                    _stmt.step()
                    SQLiteConnectionUtil.getTotalChangedRows(_connection)
                }
            }
            6 ->
                (owner as WorkTagDao_Impl).b.insert(p1 as SQLiteConnection, arg as WorkTag)
            // Kinds 7 to 11 upload owner's file to the signed URL in p1. A null p1 skips the
            // upload with no callback. The number passed to the handler tells the screens apart.
            7 -> {
                val signUrl = p1 as OssInfo?
                val activity = arg as CertifyDriverActivity
                signUrl?.let {
                    SignUrlUpload().uploadFile(it.sign_url, (owner as File).absolutePath, it.option?.content_Type, UploadResultCallback(0, activity, it))
                }
                Unit
            }
            8 -> {
                val signUrl = p1 as OssInfo?
                val activity = arg as CertifyDriverOnLineActivity

                signUrl?.let {
                    SignUrlUpload().uploadFile(it.sign_url, (owner as File).absolutePath, it.option?.content_Type, CertifyLoadResultHandler(activity, 0, it, owner))
                }
                Unit
            }
            9 -> {
                val signUrl = p1 as OssInfo?
                val activity = arg as CertifyDrivingActivity
                signUrl?.let {
                    SignUrlUpload().uploadFile(it.sign_url, (owner as File).absolutePath, it.option?.content_Type, CertifyLoadResultHandler(activity, 1, it, owner))
                }
                Unit
            }
            10 -> {
                val signUrl = p1 as OssInfo?
                val activity = arg as CertifyIDActivity
                signUrl?.let {
                    SignUrlUpload().uploadFile(it.sign_url, (owner as File).absolutePath, it.option?.content_Type, UploadResultCallback(1, activity, it))
                }
                Unit
            }
            11 -> {
                val signUrl = p1 as OssInfo?
                val activity = arg as CertifyTransportOnlineActivity
                signUrl?.let {
                    SignUrlUpload().uploadFile(it.sign_url, (owner as File).absolutePath, it.option?.content_Type, CertifyLoadResultHandler(activity, 2, it, owner))
                }
                Unit
            }
            12 -> DriverInviteActivity.onInviteInfoLoaded(
                owner as MutableLiveData<DriverInviteInfo>, arg as DriverInviteActivity, p1 as DriverInviteInfo?)
            13 -> DriverInviteActivity.onQrBitmapLoaded(owner as String, arg as DriverInviteActivity, p1 as Bitmap?)
            14 -> {
                val list = p1 as List<TracePointInfo>?
                val map = owner as List<LatLng>
                val activity = arg as OrderDetailActivity
                // Only points with GOING_TO_DESTINATION status get a marker. All others are
                // skipped.
                list?.forEach { location ->

                    if (location.order_status == OrderEnumStatus.GOING_TO_DESTINATION.status) {
                        LogUtil.log("POSITION(location.latitude):${location.latitude}")
                        LogUtil.log("POSITION(location.longitude):${location.longitude}")
                        // Linear scan for the nearest route point. With an empty owner list,
                        // destination stays null and the reported location is used.
                        var minDistance = Double.MAX_VALUE
                        var destination: LatLng? = null
                        for (point in map) {
                            val distance = MapUtil.calculateDistance(location.latitude, location.longitude, point.latitude, point.longitude)
                            if (distance < minDistance) {
                                minDistance = distance
                                destination = point
                            }
                        }

                        LogUtil.log("POSITION: closestPoint = $destination")
                        LogUtil.log("POSITION: minDistance = $minDistance 米")
                        LogUtil.log("POSITION(targetLat):${destination?.latitude}")
                        LogUtil.log("POSITION(targetLng):${destination?.longitude}")

                        // Snap to the nearest point only within 30.0, which is logged as meters.
                        // For example, 12.5 snaps and 30.1 keeps the reported position. Both
                        // coordinates use the same test, so they always come from one point.
                        val targetLat = if (destination != null && minDistance <= 30.0) {
                            destination.latitude  // 在范围内，使用目标位置
                        } else {
                            location.latitude    // 超出范围，使用实际位置
                        }

                        // 计算最终的经度
                        val targetLng = if (destination != null && minDistance <= 30.0) {
                            destination.longitude  // 在范围内，使用目标位置
                        } else {
                            location.longitude    // 超出范围，使用实际位置
                        }
                        val markerOptions = MarkerOptions().apply {
                            // zIndex 2 draws this marker above markers with a lower z-index.
                            zIndex(2f)
                            position(LatLng(targetLat, targetLng))
                            icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(activity.resources,
                                    R.mipmap.ic_location_green)))
                        }
                        // No marker is added while activity.map is null.
                        activity.map?.addMarker(markerOptions)

                    }
                }
                Unit
            }
            15 -> {
                (owner as OrderDetailV2MapSession).uploadJobs.remove((arg as Job))
                Unit
            }
            // Loading is shown before the update request for the order number is issued.
            16 -> {
                (owner as OrderIndexActivity).showLoading()
                (arg as OrderDetail).let {
                    (owner as OrderIndexActivity).mViewModel.updateOrderDetail(it.order_number, it)
                }
                Unit
            }
            17 -> {
                val v = p1 as View
                val carNumber = owner as String
                val adapter = arg as DialogCarNumberAdapter
                adapter.clickHandler?.invoke(carNumber)
                Unit
            }
            // Kinds 18 and 19 pass p1 on as the optional Throwable to the shown helpers.
            18 -> HandlerContext.b(owner as HandlerContext, arg as Runnable, p1 as Throwable?)
            19 -> b(owner as CompletableFuture<Any?>, arg as Deferred<Any?>, p1 as Throwable?)
            20 -> {
                val builder = owner as DateDialog.Builder
                val date = (arg as Ref.ObjectRef<Date>).element
                // Long-term mode passes the checkbox state along with the date. Otherwise only the
                // date is passed. The dialog is dismissed in both cases, after the callback.
                if (builder.isLongTerm) {
                    builder.onLongTermChosen?.invoke(date,
                            builder.binding.isLongTerm.isChecked)
                } else {
                    builder.onDateChosen?.invoke(date)
                }
                builder.dismiss()
                Unit
            }
            21 -> {
                (owner as h).invoke((arg as LogOffDialog.Builder).dialog)
                Unit
            }
            22 -> {
                (owner as SettingActionHandler).invoke((arg as LogOffDialog.Builder).dialog)
                Unit
            }
            23 -> {
                val builder = owner as DispatchConflictDialog.Builder
                val handler = arg as DriverListHandler
                // The dialog is dismissed only on conflict, but handler runs in either case.
                if (builder.conflict) {
                    builder.dismiss()
                }
                handler.invoke(builder.dialog)
                Unit
            }
            // Kinds 24 to 28 invoke the callback before dismissing, so it receives the dialog
            // while it is still showing.
            24 -> {
                (owner as DialogDismissCallback).invoke((arg as MessageTitleDialog.Builder).dialog)
                (arg as MessageTitleDialog.Builder).dismiss()
                Unit
            }
            25 -> {
                (owner as MessageDialogAction).invoke((arg as MessageTitleDialog.Builder).dialog)
                (arg as MessageTitleDialog.Builder).dismiss()
                Unit
            }
            26 -> {
                (owner as OrderFinishCallback).invoke((arg as OrderKeepDialog.Builder).dialog)
                (arg as OrderKeepDialog.Builder).dismiss()
                Unit
            }
            27 -> {
                (owner as OrderFinishCallback).invoke((arg as OrderKeepDialog.Builder).dialog)
                (arg as OrderKeepDialog.Builder).dismiss()
                Unit
            }
            28 -> {
                (owner as a_2).invoke((arg as OrderReceiveDialog.Builder).dialog)
                (arg as OrderReceiveDialog.Builder).dismiss()
                Unit
            }
            else -> {
                val view = p1 as View
                with(arg as ControlRoomAdapter) {
                    // adapterPosition can be NO_POSITION while a layout is pending or after
                    // removal. Clicks then are ignored instead of reporting a stale index.
                    val pos = (owner as BaseBindViewHolder).adapterPosition
                    if (pos != RecyclerView.NO_POSITION
                        && pos >= 0
                    ) {
                        this.driverListener?.invoke(view, pos)
                    }
                }
                Unit
            }
        }
    }
}
