/*
 * Implements a single-argument callback whose behaviour is chosen by kind, with owner and arg
 * holding the objects that each branch casts to. Kinds 7 to 11 upload the File in owner to the
 * signed URL that arrives as p1 and pass the result to a certification-screen handler. Kind 14
 * draws location markers on an order map, and the other kinds remove a job, start order snatching,
 * or forward dialog and list-row clicks. If owner or arg is of the wrong type for a kind, the cast
 * throws ClassCastException. Any kind without its own branch, such as 0 to 6, 12, 13, 18 to 20 or
 * 25, falls through to the list-row click path.
 */
package androidx.work.impl.model

import android.graphics.BitmapFactory
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.room.h
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.valroren.common.adapter.DialogCarNumberAdapter
import com.valroren.common.dialog.LogOffDialog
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
import com.valroren.main.ui.order.OrderDetailActivity
import com.valroren.main.ui.order.OrderDetailV2MapSession
import com.valroren.main.ui.order.OrderFinishCallback
import com.valroren.main.ui.order.OrderIndexActivity
import com.valroren.main.ui.order.viewmodel.DialogDismissCallback
import com.valroren.main.utils.MapUtil
import com.valroren.network.upload.SignUrlUpload
import com.valroren.user.setting.SettingActionHandler
import java.io.File
import kotlinx.coroutines.Job

/**
 * Dispatches one of several single-argument callbacks, selected by [kind].
 */
class a_2(val kind: Int, val owner: Any?, val arg: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Every branch returns Unit, whatever happens inside it.
        return when (kind) {
            7 -> {
                // A null p1 skips the upload entirely. When the option or its Content-Type is
                // missing, the fallback argument is passed as the content type instead.
                val signUrl = p1 as OssInfo?
                val activity = arg as CertifyDriverActivity
                signUrl?.let {
                    // UploadResultCallback is given type 0 here and type 1 in kind 10, the only
                    // other branch that uses it.
                    SignUrlUpload().uploadFile(it.sign_url, (owner as File).absolutePath, it.option?.`Content-Type` ?: "", UploadResultCallback(0, activity, it))
                }
                Unit
            }
            8 -> {
                val signUrl = p1 as OssInfo?
                val activity = arg as CertifyDriverOnLineActivity

                signUrl?.let {
                    // Kinds 8, 9 and 11 share CertifyLoadResultHandler; they differ only in the
                    // activity and the index 0, 1 or 2 that is passed along with the signed info
                    // and the same File.
                    SignUrlUpload().uploadFile(it.sign_url, (owner as File).absolutePath, it.option?.`Content-Type` ?: "", CertifyLoadResultHandler(activity, 0, it, owner)::invoke)
                }
                Unit
            }
            9 -> {
                val signUrl = p1 as OssInfo?
                val activity = arg as CertifyDrivingActivity
                signUrl?.let {
                    SignUrlUpload().uploadFile(it.sign_url, (owner as File).absolutePath, it.option?.`Content-Type` ?: "", CertifyLoadResultHandler(activity, 1, it, owner)::invoke)
                }
                Unit
            }
            10 -> {
                val signUrl = p1 as OssInfo?
                val activity = arg as CertifyIDActivity
                signUrl?.let {
                    SignUrlUpload().uploadFile(it.sign_url, (owner as File).absolutePath, it.option?.`Content-Type` ?: "", UploadResultCallback(1, activity, it))
                }
                Unit
            }
            11 -> {
                val signUrl = p1 as OssInfo?
                val activity = arg as CertifyTransportOnlineActivity
                signUrl?.let {
                    SignUrlUpload().uploadFile(it.sign_url, (owner as File).absolutePath, it.option?.`Content-Type` ?: "", CertifyLoadResultHandler(activity, 2, it, owner)::invoke)
                }
                Unit
            }
            14 -> {
                // p1 holds the trace points and owner the candidate positions. Only points whose
                // order_status equals GOING_TO_DESTINATION get a marker, and a null list draws
                // nothing.
                val list = p1 as List<TracePointInfo>?
                val map = owner as List<LatLng>
                val activity = arg as OrderDetailActivity
                list?.forEach { location ->

                    if (location.order_status == OrderEnumStatus.GOING_TO_DESTINATION.status) {
                        LogUtil.log("POSITION(location.latitude):${location.latitude}")
                        LogUtil.log("POSITION(location.longitude):${location.longitude}")
                        // A linear scan finds the nearest candidate. If owner is empty,
                        // destination stays null and minDistance stays Double.MAX_VALUE, so the
                        // point's own coordinates are used.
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

                        // The marker snaps to the nearest candidate only within 30, in the unit
                        // MapUtil.calculateDistance returns. For example, a point 12 from its
                        // nearest candidate is drawn at the candidate, while one 45 away is drawn
                        // at its own coordinates.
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
                        // zIndex 2 draws these markers above map objects with a lower z-index. If
                        // activity.map is null, the safe call skips the marker without any error.
                        val markerOptions = MarkerOptions().apply {
                            zIndex(2f)
                            position(LatLng(targetLat, targetLng))
                            icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(activity.resources,
                                    R.mipmap.ic_location_green)))
                        }
                        activity.map?.addMarker(markerOptions)

                    }
                }
                Unit
            }
            // Removes the Job in arg from the session's uploadJobs; p1 is not used.
            15 -> {
                (owner as OrderDetailV2MapSession).uploadJobs.remove((arg as Job))
                Unit
            }
            // Loading is shown before snatchOrder is called with the order's number and the order
            // itself; nothing in this branch hides it again.
            16 -> {
                (owner as OrderIndexActivity).showLoading()
                (arg as OrderDetail).let {
                    (owner as OrderIndexActivity).mViewModel.snatchOrder(it.order_number, it)
                }
                Unit
            }
            17 -> {
                // p1 must be a View or the cast throws, but it is not used further. The car number
                // captured in owner goes to the adapter's clickHandler, and only if one is set.
                val v = p1 as View
                val carNumber = owner as String
                val adapter = arg as DialogCarNumberAdapter
                adapter.clickHandler?.invoke(carNumber)
                Unit
            }
            // Kinds 21 and 22 hand the LogOffDialog builder's dialog to different handlers and,
            // unlike kinds 24 to 28, do not dismiss it here.
            21 -> {
                (owner as h).invoke((arg as LogOffDialog.Builder).dialog)
                Unit
            }
            22 -> {
                (owner as SettingActionHandler).invoke((arg as LogOffDialog.Builder).dialog)
                Unit
            }
            // When the builder reports a conflict it is dismissed first; the handler receives the
            // dialog in both cases.
            23 -> {
                val builder = owner as DispatchConflictDialog.Builder
                val handler = arg as DriverListHandler
                if (builder.conflict) {
                    builder.dismiss()
                }
                handler.invoke(builder.dialog)
                Unit
            }
            // Kinds 24 to 28 pass the builder's dialog to the owner callback and only then dismiss
            // it, so the callback runs before the dismissal.
            24 -> {
                (owner as DialogDismissCallback).invoke((arg as MessageTitleDialog.Builder).dialog)
                (arg as MessageTitleDialog.Builder).dismiss()
                Unit
            }
            // Kinds 26 and 27 run exactly the same steps.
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
            // owner is another instance of this class, so its own kind decides what happens to the
            // dialog it receives as p1.
            28 -> {
                (owner as a_2).invoke((arg as OrderReceiveDialog.Builder).dialog)
                (arg as OrderReceiveDialog.Builder).dismiss()
                Unit
            }
            else -> {
                val view = p1 as View
                with(arg as ControlRoomAdapter) {
                    // The position is read from the view holder at click time, so it reflects any
                    // rows that have moved. The listener fires only for a real position, skipping
                    // NO_POSITION (-1), which the holder reports once its row has been removed or
                    // unbound.
                    val pos = (owner as BaseBindViewHolder).adapterPosition
                    if (pos != RecyclerView.NO_POSITION
                        && pos >= 0
                    ) {
                        this.itemListener?.invoke(view, pos)
                    }
                }
                Unit
            }
        }
    }
}
