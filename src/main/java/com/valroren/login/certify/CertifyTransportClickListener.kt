/*
 * Handles the transport certificate screen. Codes 0 and 1 open a date picker, 2 closes the screen,
 * 3 requests permissions and 4 submits. Codes 5 and above receive a picked date string. Each
 * picker gets a new listener whose code writes the date back into the field that seeded it.
 */
package com.valroren.login.certify

import android.view.View
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.valroren.common.dialog.DateDialog
import com.valroren.common.permssions.PermissionInterceptor
import com.valroren.common.provider.UserServiceProvider
import com.valroren.framework.ext.parseDate
import com.valroren.framework.toast.TipsToast
import com.valroren.framework.utils.getString
import com.valroren.login.R

// Actions 0-4 handle view clicks, 5 and 6 receive the date picked for the end and start field.
class CertifyTransportClickListener(private val activity: CertifyTransportOnlineActivity,private val action: Int):(Any?)->Unit {
    override fun invoke(o: Any?) {
        when(action){
            0->{
                val it = o as View
                // The picker opens on the date already in the start field. Its result returns
                // through a listener with code 6, which falls to the else branch and writes
                // driverStart.
                val dateArrays = parseDate(activity.mBinding.driverStart.text.toString())
                val dateEntity = DateEntity.target(dateArrays)
                val dateDialog = DateDialog.Builder(
                    activity, dateEntity, false, false,
                    CertifyTransportClickListener(activity,6), null
                )
                dateDialog.show2()
            }
            1->{
                val it = o as View
                // This is the same pairing for the end field: code 5 writes the picked date into
                // driverEnd.
                val dateArrays = parseDate(activity.mBinding.driverEnd.text.toString())
                val dateEntity = DateEntity.target(dateArrays)
                val dateDialog = DateDialog.Builder(
                    activity, dateEntity, false, false,
                    CertifyTransportClickListener(activity,5), null
                )
                dateDialog.show2()
            }
            2->{
                val it = o as View
                activity.finish()
            }
            3->{
                val it = o as View
                val request = XXPermissions(activity)
                request.c(PermissionLists.l())
                request.c(PermissionLists.g())
                request.c(PermissionLists.e())
                request.c = PermissionInterceptor()
                // PhotoPermissionCallback receives the outcome, and its action code plays no part
                // in that path.
                request.d(PhotoPermissionCallback(activity,1))
            }
            4->{
                val it = o as View
                // Submission runs only while update is selected. The certificate picture is the
                // only checked input, so the dates and number are saved as typed, even when empty.
                if (activity.mBinding.update.isSelected) {
                    if (activity.transportCertPic.isEmpty()) {
                        TipsToast.show(getString(R.string.certify_transport_online_update))
                        return
                    }
                    // The stored auth info is read, changed and saved back, so its other fields
                    // keep their values.
                    val authInfo = UserServiceProvider.getAuthInfo()
                    authInfo.ride_hailing_transport_cert_pic = activity.transportCertPic
                    authInfo.ride_hailing_transport_cert_pic_path = activity.transportCertPicPath
                    authInfo.ride_hailing_transport_cert_start_date =
                        activity.mBinding.driverStart.text.toString()
                    authInfo.ride_hailing_transport_cert_end_date = activity.mBinding.driverEnd.text.toString()
                    authInfo.ride_hailing_transport_cert_no = activity.mBinding.driverNumber.text.toString()
                    UserServiceProvider.saveAuthInfo(authInfo)
                    TipsToast.show(R.string.update_success)
                    activity.finish()
                }
            }
            5->{
                val it = o as String
                activity.mBinding.driverEnd.setText(it)
                // updateSubmitState runs after the field is set, so it sees the new date.
                activity.updateSubmitState()
            }
            else->{
                val it = o as String
                activity.mBinding.driverStart.setText(it)
                activity.updateSubmitState()
            }
        }
    }
}
