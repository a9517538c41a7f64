/*
 * Routes a Kotlin (Integer, String) callback to one of five static OrderViewModel handlers, chosen
 * by the type code fixed at construction, and returns that handler's result.
 */
package com.valroren.main.ui.order.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OrderViewModelCallback2 implements Function2 {
    public final int type;

    public OrderViewModelCallback2(int type) {
        this.type = type;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Codes 0 to 4 each map to one handler and cast the arguments there; any other code
        // returns Unit without touching or casting either argument.
        switch (this.type) {
            case 0:
                return OrderViewModel$driverLogUp$1.ignoreResult((Integer) obj, (String) obj2);
            case 1:
                return OrderViewModel$signUploadSign$1.handleError((Integer) obj, (String) obj2);
            case 2:
                return OrderViewModel$upDeviationRoute$1.ignoreResult((Integer) obj, (String) obj2);
            case 3:
                return OrderViewModel$upMapInfo$1.ignoreResult((Integer) obj, (String) obj2);
            case 4:
                return OrderViewModel$upOrderSurplusDistance$1.ignoreResult((Integer) obj, (String) obj2);
            default:
                return Unit.INSTANCE;
        }
    }
}
