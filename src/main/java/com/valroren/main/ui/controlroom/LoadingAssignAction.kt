package com.valroren.main.ui.controlroom

import com.valroren.common.model.AssignDriverInfo

class LoadingAssignAction(val assignType: Int, val kind: Int, val owner: Any?, val arg: Any?) : Function0<Any?> {
	override fun invoke(): Any? = when (kind) {
		0 -> {
			val activity = owner as ControlRoomSearchActivity
			val driverInfo = arg as AssignDriverInfo
			// kind 0 shows loading itself, then passes true so the assignment treats loading as
			// shown.
			activity.showLoading()
			activity.assignDriverByType(driverInfo, assignType, true)
			Unit
		}
		// Match lookup on the given input starting at the stored index
		else -> (owner as Regex).find(arg as CharSequence, assignType)
	}
}
