/*
 * Handles the clicks on the online driver certificate screen and the date callbacks they spawn,
 * with kind choosing the action. Kinds 0 and 1 open a date dialog seeded from the current start or
 * end text and pass a new handler of kind 5 or 6, which writes the picked date back into that
 * field and refreshes the update button. Kind 3 requests permissions and routes the result to
 * CertifyPermissionResultCallback with kind 2, whose handler shows the photo source dialog. Kind 4
 * saves the certificate fields into the stored auth info, and kind 2 only closes the screen.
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
import com.valroren.framework.utils.getAppString
import com.valroren.login.R


class CertifyDateClickHandler(val activity: CertifyDriverOnLineActivity, val kind: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val view = p1 as View
                // The field text is parsed back into a date so the dialog opens on the value
                // already shown; long-term is turned off and the confirm callback is null, so the
                // chosen date arrives only through the kind 5 handler.
                DateEntity.target(activity.mBinding.driverStart.text.toString().parseDate()).let { value ->
                    DateDialog.Builder(
                        activity = activity,
                        defaultDate = value,
                        showLongTerm = false,
                        isLongTermChecked = false,
                        onDateSelected = CertifyDateClickHandler(activity, 5),
                        onConfirmed = null,
                    ).show()
                }
                kotlin.Unit
            }

            1 -> {
                val view = p1 as View
                // Same flow for the end date, except that the picked value goes to the kind 6
                // handler.
                DateEntity.target(activity.mBinding.driverEnd.text.toString().parseDate()).let { value ->
                    DateDialog.Builder(
                        activity = activity,
                        defaultDate = value,
                        showLongTerm = false,
                        isLongTermChecked = false,
                        onDateSelected = CertifyDateClickHandler(activity, 6),
                        onConfirmed = null,
                    ).show()
                }
                kotlin.Unit
            }

            2 -> {
                val view = p1 as View?
                activity.finish()
                kotlin.Unit
            }

            3 -> {
                val view = p1 as View?
                XXPermissions(activity).run {
                    // The result callback is a CertifyPermissionResultCallback of kind 2, whose
                    // permission handler shows the photo source dialog only when its flag reports
                    // every permission granted.
                    c(PermissionLists.l())
                    c(PermissionLists.g())
                    c(PermissionLists.e())
                    c = PermissionInterceptor()
                    d(
                        CertifyPermissionResultCallback(
                            activity,
                            2
                        )
                    )
                }
                kotlin.Unit
            }

            4 -> {
                val view = p1 as View
                // A click while the update button is not selected is ignored; when it is selected,
                // a missing uploaded picture URL blocks the save and shows a tip.
                if (activity.mBinding.update.isSelected) {
                    if (activity.driverCertPicUrl.isEmpty()) {
                        TipsToast.showTips(
                            getAppString(R.string.certify_driver_online_update)
                        )
                    } else {
                        // Reads the stored auth info, overwrites the five certificate fields from
                        // the uploaded picture and the three text fields, and writes it back
                        // before closing, so the values are saved exactly as displayed with no
                        // further checks here.
                        val user = UserServiceProvider.getAuthInfo()
                        user.ride_hailing_drive_cert_pic = activity.driverCertPicUrl
                        user.ride_hailing_drive_cert_pic_path =
                            activity.driverCertPicPath
                        user.ride_hailing_drive_cert_start_date =
                            activity.mBinding.driverStart.text.toString()
                        user.ride_hailing_drive_cert_end_date = activity.mBinding.driverEnd.text.toString()
                        user.ride_hailing_drive_cert_no = activity.mBinding.driverNumber.text.toString()
                        UserServiceProvider.saveAuthInfo(user)
                        TipsToast.showTipsRes(R.string.update_success)
                        activity.finish()
                    }
                }
                kotlin.Unit
            }

            5 -> {
                // Called by the date dialog with the formatted date; the update button is
                // re-evaluated because the start date changed.
                val dateText = p1 as String
                activity.mBinding.driverStart.setText(dateText)
                activity.refreshUpdateButton()
                kotlin.Unit
            }

            else -> {
                // Every kind other than 0 through 5 lands here and treats the argument as the new
                // end date.
                val dateText = p1 as String
                activity.mBinding.driverEnd.setText(dateText)
                activity.refreshUpdateButton()
                kotlin.Unit
            }
        }
    }
}
