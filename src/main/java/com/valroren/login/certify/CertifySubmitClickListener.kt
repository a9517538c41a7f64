/*
 * Opens a LoginOutDialog on click, and confirming it runs LogoutCallback, which logs out, opens
 * login and finishes the screen. Both codes build the same dialog and differ only in the code
 * passed on.
 */
package com.valroren.login.certify

import android.view.View
import com.valroren.common.dialog.LoginOutDialog

class CertifySubmitClickListener(private val activity:CertifySubmitActivity, private val action: Int):(View) -> Unit {
    override fun invoke(view: View) {
        when(action){
            0->{
                val certifyDialog = LoginOutDialog.Builder(activity)
                certifyDialog.setOnConfirmListener(LogoutCallback(activity,1))
                certifyDialog.show2()
            }
            else->{
                val certifyDialog = LoginOutDialog.Builder(activity)
                certifyDialog.setOnConfirmListener(LogoutCallback(activity,2))
                certifyDialog.show2()
            }
        }
    }
}
