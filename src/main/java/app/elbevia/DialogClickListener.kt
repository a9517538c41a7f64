/*
 * Forwards a click to an update-version dialog builder's listener, or does nothing for a
 * search-list adapter; the constructor used decides which.
 */
package app.elbevia

import android.view.View

import com.valroren.main.dialog.UpdateVersionDialog
import com.valroren.main.ui.controlroom.adapter.ControlRoomSearchListAdapter

class DialogClickListener private constructor(
    @JvmField val mode: Int,
    @JvmField val owner: Any,
) : (View) -> Unit
{
    constructor(builder: UpdateVersionDialog.Builder) : this(1,builder)
    // The Int parameter is never read; mode 0 marks the adapter case.
    constructor(adapter: ControlRoomSearchListAdapter,t :Int) : this(0,adapter)
    override fun invoke(view: View) {
        if (mode == 0) {
            // Search items have no click action
            (owner as ControlRoomSearchListAdapter)
        } else {
            (owner as UpdateVersionDialog.Builder).listener?.invoke()
        }
    }
}
