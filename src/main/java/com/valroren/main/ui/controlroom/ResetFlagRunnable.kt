/*
 * Sets the activity's suppressPlateSearch flag back to false when run.
 */
package com.valroren.main.ui.controlroom

class ResetFlagRunnable(val activity: ControlRoomSearchActivity) : Runnable {
	override fun run() {
		activity.suppressPlateSearch = false
	}
}
