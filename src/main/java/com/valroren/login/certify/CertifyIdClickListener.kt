/*
 * Handles clicks on the ID certification screen, with the step chosen by the action code given at
 * construction. Code 0 closes the screen, and codes 1 to 3 set activity.pickTarget before
 * requesting permissions. Any other code submits the form from the text fields and the image URLs
 * and paths held on the activity.
 */
package com.valroren.login.certify

import android.view.View
import com.valroren.common.provider.UserServiceProvider
import com.valroren.framework.toast.TipsToast
import com.valroren.framework.utils.getString
import com.valroren.login.R

// Click handler of the ID certification screen; action tells which view was clicked.
class CertifyIdClickListener(private val activity:CertifyIDActivity,private val action: Int):(View) -> Unit {
    override fun invoke(view: View) {
        when(action){
            0->{activity.finish()}
            1->{
                // pickTarget is set before the permission request, so it already holds 1, 2 or 3
                // when the request is answered; the three branches differ only in this value.
                activity.pickTarget = 1
                activity.requestIdPermissions()
            }
            2->{
                activity.pickTarget = 2
                activity.requestIdPermissions()
            }
            3->{
                activity.pickTarget = 3
                activity.requestIdPermissions()
            }
            else->{
                // Submission runs only while the update view is selected; otherwise the click does
                // nothing and shows no toast.
                if (activity.mBinding.update.isSelected) {
                    // Only the name is trimmed, so a name of spaces counts as empty, while spaces
                    // in the number count toward its length.
                    val name = activity.mBinding.certifyName.text.toString().trim()
                    val number = activity.mBinding.certifyNumber.text.toString()
                    if (name.isEmpty()) {
                        TipsToast.show(getString(R.string.certify_id_name_input))
                        return
                    }
                    if (number.isEmpty()) {
                        TipsToast.show(R.string.certify_id_number_input)
                        return
                    }
                    // Only the length is checked, not the characters: 15 or 18 characters pass,
                    // but 17 characters, or 18 digits plus a trailing space, are rejected.
                    if (number.length != 18 && number.length != 15) {
                        TipsToast.show(com.valroren.common.R.string.certify_id_number_input_error)
                        return
                    }
                    // Each check returns at its first failure, so a click shows one toast; the
                    // photos are checked front, then back, then the person photo.
                    if (activity.frontImageUrl.isEmpty()) {
                        TipsToast.show(R.string.certify_id_photo_front)
                        return
                    }
                    if (activity.backImageUrl.isEmpty()) {
                        TipsToast.show(R.string.certify_id_photo_back)
                        return
                    }
                    if (activity.personImageUrl.isEmpty()) {
                        TipsToast.show(R.string.certify_id_person)
                        return
                    }
                    // The stored auth info is read, changed and saved back, so fields not set here
                    // keep the values getAuthInfo returned.
                    val authInfo = UserServiceProvider.getAuthInfo()
                    authInfo.name = name
                    authInfo.id_card_no = number
                    authInfo.id_card_pic_head = activity.frontImageUrl
                    authInfo.id_card_pic_head_path = activity.frontImagePath
                    authInfo.id_card_pic_tail = activity.backImageUrl
                    authInfo.id_card_pic_tail_path = activity.backImagePath
                    authInfo.person_with_id_card_pic = activity.personImageUrl
                    authInfo.person_with_id_card_pic_path = activity.personImagePath
                    UserServiceProvider.saveAuthInfo(authInfo)
                    TipsToast.show(R.string.update_success)
                    activity.finish()
                }
            }
        }
    }
}
