/*
 * Stateless dialog click listener that passes the dialog and the clicked button id to
 * MainActivity.dismissBatteryDialog.
 */
package com.valroren.main.ui.home;

import android.content.DialogInterface;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        MainActivity.dismissBatteryDialog(dialog, id);
    }
}
