/*
 * Handles a driver-assignment result: hides loading if it was shown, then, unless the result is
 * exactly false (null counts as success), calls postControlEventAndFinish with code 1 for kind 0
 * and 2 otherwise.
 */
package com.valroren.main.ui.controlroom

import com.valroren.common.model.AssignDriverInfo

class AssignResultHandler(val showLoading: Boolean, val activity: ControlRoomSearchActivity, val driverInfo: AssignDriverInfo, val kind: Int) : Function1<Boolean?, Any?> {
	override fun invoke(assigned: Boolean?): Any? {
		when (kind) {
		0 -> {
			if (showLoading) activity.dismissLoading()
			if (assigned != false) {
				activity.postControlEventAndFinish(driverInfo, 1)
			}
		}
		else -> {
			if (showLoading) activity.dismissLoading()
			if (assigned != false) {
				activity.postControlEventAndFinish(driverInfo, 2)
			}
		}
		}
		return Unit
	}
}
