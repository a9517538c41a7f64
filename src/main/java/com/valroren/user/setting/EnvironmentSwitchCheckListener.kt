/*
 * Radio-group listener that maps the checked button to an AppEnvironment and shows that
 * environment's amapKey in the activity's selected-key label.
 */
package com.valroren.user.setting

import android.widget.RadioGroup

import com.valroren.common.manager.AppEnvironment
import com.valroren.user.R

class EnvironmentSwitchCheckListener(private val activity: EnvironmentSwitchActivity) :
    RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val environment = when (checkedId) {
            R.id.rb_debug_environment -> AppEnvironment.DEBUG
            R.id.rb_uat_environment -> AppEnvironment.UAT
            R.id.rb_release_environment -> AppEnvironment.RELEASE
            else -> null
        }
        // An id outside the three buttons gives null and leaves the label unchanged; nothing is
        // saved here.
        environment?.let {
            activity.mBinding.tvSelectedKey.text = it.amapKey
        }
    }
}
