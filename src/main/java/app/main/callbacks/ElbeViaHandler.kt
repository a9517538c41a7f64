package app.main.callbacks

import android.content.Intent
import android.view.View
import com.valroren.common.provider.LoginServiceProvider
import com.valroren.main.dialog.ControlRoomMenuPopup
import com.valroren.main.ui.controlroom.DriverListActivity

internal class ElbeViaHandler(
    private val popup: ControlRoomMenuPopup,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                // Without a menu listener the click does nothing, not even closing the popup.
                val listener = popup.menuListener ?: return
                // Every branch closes the popup before navigating away from it.
                listener.menuPopup.dismiss(true)
                listener.activity.startActivity(
                    Intent(listener.activity, DriverListActivity::class.java)
                )
            }

            1 -> {
                val listener = popup.menuListener ?: return
                listener.menuPopup.dismiss(true)
                // Kind 1 opens driver registration and any other kind opens the driver list, both
                // through the login service.
                LoginServiceProvider.loginService
                    .toDriverRegister(listener.activity)
            }

            else -> {
                val listener = popup.menuListener ?: return
                listener.menuPopup.dismiss(true)
                LoginServiceProvider.loginService
                    .toDriverList(listener.activity)
            }
        }
    }
}
