/*
 * Dialog callback that passes its Dialog argument, with an OrderDetailV2ValueSupplier as owner, to
 * the exit or dismiss handler of OrderDetailV2Activity.
 */
package com.valroren.main.ui.order;

import android.app.Dialog;

import kotlin.jvm.functions.Function1;

public final class OrderDetailV2DialogDispatcher implements Function1 {

    public final int $id;
    /**
     * Holds a value supplier rather than the activity; the handlers receive it as their first
     * argument.
     */
    public final OrderDetailV2ValueSupplier owner;


    public OrderDetailV2DialogDispatcher(OrderDetailV2ValueSupplier owner, int val) {
        this.$id = val;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.$id) {
            case 0:
                return OrderDetailV2Activity.onEndedDialogExit(this.owner, (Dialog) object);
            default:
                return OrderDetailV2Activity.onEndedDialogDismiss(this.owner, (Dialog) object);
        }
    }
}
