/*
 * Acts on a dispatch-conflict check before a driver is assigned. A null result only hides loading.
 * A conflict shows a dialog with the conflicting order number, and no conflict assigns directly
 * through assignDriverByType. In the dialog, confirming dismisses it and runs LoadingAssignAction,
 * which shows loading and assigns anyway; cancelling only dismisses.
 */
package com.valroren.main.ui.controlroom

import com.valroren.common.model.AssignDriverInfo
import com.valroren.common.model.DispatchConflictInfo
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.main.dialog.DispatchConflictDialog

class DispatchConflictHandler(val showLoading: Boolean, val activity: ControlRoomSearchActivity, val driverInfo: AssignDriverInfo, val assignType: Int) : Function1<DispatchConflictInfo?, Any?> {
	override fun invoke(it: DispatchConflictInfo?) {
		if (it == null) {
			if (showLoading) {
				activity.dismissLoading()
			}
		} else if (it.has_conflict) {
			if (showLoading) {
				activity.dismissLoading()
			}
			with(it) {
				val loadingAction = LoadingAssignAction(assignType, 0, activity, driverInfo)
				DispatchConflictDialog.Builder(activity).apply {
					binding.apply {
						// The layout's own message text is kept when message is null or empty.
						if (!message.isNullOrEmpty()) {
							tvMessage.text = message
						}
						tvOrderNo.text = conflict_order_no
						val openOrderAction = androidx.work.impl.utils.a_2(1, activity, conflict_order_no)
						tvOrderNo.setOnDebouncedClickListener {
							openOrderAction.invoke()
						}
						slConfirm.setOnDebouncedClickListener {
							dismiss()
							loadingAction()
						}
						slCancel.setOnDebouncedClickListener {
							dismiss()
						}
					}
				}.create().show()
			}
		} else {
			activity.assignDriverByType(driverInfo, assignType, showLoading)
		}
	}
}
