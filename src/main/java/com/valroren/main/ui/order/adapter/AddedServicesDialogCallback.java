/*
 * Adapts a two-argument Kotlin function to one of two static handlers, chosen by the type code
 * fixed at construction; both arguments are cast to Integer and String before being passed on.
 */
package com.valroren.main.ui.order.adapter;

import kotlin.jvm.functions.Function2;

public final class AddedServicesDialogCallback implements Function2 {
    public final int type;

    public AddedServicesDialogCallback(int type) {
        this.type = type;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.type;
        Integer num = (Integer) obj;
        String str = (String) obj2;
        // Only type 0 goes to OrderReadyAdapter; every other value goes to OrderRecordAdapter.
        switch (i) {
            case 0:
                return OrderReadyAdapter$showAddedServicesDialog$1.showAddServicesError(num, str);
            default:
                return OrderRecordAdapter$showAddedServicesDialog$1.showAddServicesError(num, str);
        }
    }
}
