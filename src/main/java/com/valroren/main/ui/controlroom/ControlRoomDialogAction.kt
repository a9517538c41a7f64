package com.valroren.main.ui.controlroom

/**
 * An action the driver list screen runs when asked (DriverListHandler's last branch).
 */
fun interface ControlRoomDialogAction {
    operator fun invoke()
}
