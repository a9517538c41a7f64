/*
 * Routes every tap and date result on the driver-licence certification screen through one function
 * object, picking the action by defaultValue. Codes 3 and 4 open a DateDialog seeded from the
 * start or end field and hand it a fresh handler with code 0 or 6. That handler later receives the
 * chosen date string and writes it back into the matching field. Code 2 starts the photo flow via
 * CertifyPhotoCallback, code 1 closes the screen, and code 5 validates the form and saves it. The
 * argument is a String for codes 0 and 6 and a View for all others, so a handler built with the
 * wrong code throws ClassCastException on its first cast.
 */
package com.valroren.login.certify

import android.view.View
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.valroren.common.dialog.DateDialog
import com.valroren.common.provider.UserServiceProvider
import com.valroren.framework.ext.getString3
import com.valroren.framework.ext.parseDate
import com.valroren.framework.toast.TipsToast
import com.valroren.framework.utils.getResString
import com.valroren.login.R

class CertifyDriverClickHandler(
    private val activity: CertifyDriverActivity,
    private val defaultValue: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (defaultValue) {
            0 -> {
                // The bare cast smart-casts p1 to String for the next line; a non-String argument
                // throws ClassCastException here.
                p1 as String
                activity.mBinding.driverStart.setText(p1)
                // Any field change re-evaluates the submit state, so the date sinks call this
                // after writing the text.
                activity.updateSubmitState()
            }
            5 -> {
                p1 as View
                // When the update view is not selected, the tap does nothing and shows no message.
                if (activity.mBinding.update.isSelected) {
                    // Checks run in a fixed order: photo URL, licence number, start date, end
                    // date. Only the first empty one gets a toast, e.g. a filled number with an
                    // empty start date shows certify_driver_info8 and stops there.
                    if (activity.driverPicUrl.isEmpty()) {
                        TipsToast.showMessage(activity.getString3(R.string.certify_driver_info3))
                    } else {
                        val driverNumber = activity.mBinding.driverNumber.text.toString()
                        if (driverNumber.isEmpty()) {
                            TipsToast.showMessage(R.string.certify_driver_info6.getResString())
                        } else {
                            val driverStart = activity.mBinding.driverStart.text.toString()
                            if (driverStart.isEmpty()) {
                                TipsToast.showMessage(R.string.certify_driver_info8.getResString())
                            } else {
                                // In long-term mode this field holds the long-term label written
                                // at the lambda below, so it is never empty and passes the check.
                                val driverEnd = activity.mBinding.driverEnd.text.toString()
                                if (driverEnd.isEmpty()) {
                                    TipsToast.showMessage(R.string.certify_info_date.getResString())
                                } else {
                                    val userInfo = UserServiceProvider.getAuthInfo()
                                    userInfo.driver_cert_pic = activity.driverPicUrl
                                    userInfo.driver_cert_pic_path = activity.driverPicPath
                                    userInfo.driver_cert_no = driverNumber
                                    userInfo.drive_cert_register_date = driverStart
                                    // Long term is stored as 2 and a fixed term as 1; the end date
                                    // is saved as null for long term so the label text is never
                                    // stored as a date.
                                    userInfo.drive_cert_long_term = if (activity.isLongTerm) 2 else 1
                                    userInfo.drive_cert_end_date =
                                        if (activity.isLongTerm) null else driverEnd
                                    // The edited auth info is written back through the provider
                                    // before the screen closes.
                                    UserServiceProvider.saveAuthInfo(userInfo)
                                    TipsToast.showTips(R.string.update_success)
                                    activity.finish()
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                //关闭
                p1 as View
                activity.finish() //结束此界面
            }
            2 -> {
                p1 as View
                // CertifyPhotoCallback(activity, 1) is passed as the OnPermissionCallback, and its
                // permission method opens the photo chooser.
                XXPermissions(activity)
                    .c(PermissionLists.l())
                    .c(PermissionLists.g())
                    .c(PermissionLists.e())
                    .d(CertifyPhotoCallback(activity, 1))
            }
            3 -> { //选择起始有效期
                p1 as View
                // The dialog starts on whatever date the start field currently shows.
                val driverStart = activity.mBinding.driverStart.text.toString().parseDate()
                val start = DateEntity.target(driverStart)
                // The handler built with code 0 receives the picked date string and lands in
                // branch 0, which fills driverStart.
                DateDialog.Builder(
                    activity,
                    start,
                    false,
                    false,
                    CertifyDriverClickHandler(activity, 0),
                    null
                )
                    .show()
            }
            4 -> {
                p1 as View
                // In long-term mode the field holds a label rather than a date, so the dialog is
                // seeded with today instead of parsing the text.
                val driverEnd = if (activity.isLongTerm)
                    DateEntity.today()
                else
                    DateEntity.target(
                        activity.mBinding.driverEnd.text.toString()
                            .parseDate()
                    )

                // Code 6 has no branch of its own and falls into else, which writes the end field;
                // the lambda handles the long-term choice.
                DateDialog.Builder(
                    activity,
                    driverEnd,
                    true,
                    activity.isLongTerm,
                    CertifyDriverClickHandler(activity, 6),
                    { date, longTerm ->
                        activity.isLongTerm = longTerm
                        // Long term shows the localized label; otherwise the date's toString() is
                        // shown.
                        activity.mBinding.driverEnd.setText(if (longTerm) activity.getString3(com.valroren.common.R.string.longterm) else date.toString())
                        activity.updateSubmitState()
                    }
                ).show()
            }

            else -> {
                // Reached by code 6 and any other code not listed above.
                p1 as String
                activity.mBinding.driverEnd.setText(p1)
                activity.updateSubmitState()
            }
        }
    }

}
