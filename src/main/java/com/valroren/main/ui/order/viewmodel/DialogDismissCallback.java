/*
 * Dismisses the Dialog passed as the single argument, skipping null, and returns Unit as Kotlin
 * callers expect.
 */
package com.valroren.main.ui.order.viewmodel;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogDismissCallback implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Dialog dialog = (Dialog) obj;
        if (dialog != null) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
