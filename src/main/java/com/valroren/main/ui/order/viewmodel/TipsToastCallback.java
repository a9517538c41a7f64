/*
 * Handles an (Integer, String) failure callback by showing the String as a tips toast and then
 * resetting the LiveData the caller supplied. The type code chooses the reset value. Code 0
 * instead passes the LiveData and both arguments to a static OrderViewModel$availableForDispatch$1
 * method and returns its result. Codes 1 and above ignore the Integer apart from casting it.
 */
package com.valroren.main.ui.order.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.valroren.framework.toast.TipsToast;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TipsToastCallback implements Function2 {
    public final int type;
    public final MutableLiveData liveData;

    public TipsToastCallback(MutableLiveData mutableLiveData, int i) {
        this.type = i;
        this.liveData = mutableLiveData;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        MutableLiveData<Object> mutableLiveData = this.liveData;
        Integer num = (Integer) obj;
        String str = (String) obj2;
        // Both casts above run for every code, so a non-Integer first argument fails even though
        // only code 0 uses it.
        switch (this.type) {
            case 0:
                return OrderViewModel$availableForDispatch$1.showAvailableForDispatchFailureToast(mutableLiveData, num, str);
            case 1:
                TipsToast.showToast(TipsToast.INSTANCE, str);
                // LiveData.setValue must run on the main thread, so this callback must be invoked
                // there; codes 1, 2, 3, 5 and 6 reset to Boolean.FALSE.
                mutableLiveData.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                TipsToast.showToast(TipsToast.INSTANCE, str);
                mutableLiveData.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                TipsToast.showToast(TipsToast.INSTANCE, str);
                mutableLiveData.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                TipsToast.showToast(TipsToast.INSTANCE, str);
                // Codes 4 and 7 and any unlisted code post null rather than FALSE, so observers of
                // these LiveData must accept a null value.
                mutableLiveData.setValue(null);
                return Unit.INSTANCE;
            case 5:
                TipsToast.showToast(TipsToast.INSTANCE, str);
                mutableLiveData.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                TipsToast.showToast(TipsToast.INSTANCE, str);
                mutableLiveData.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                TipsToast.showToast(TipsToast.INSTANCE, str);
                mutableLiveData.setValue(null);
                return Unit.INSTANCE;
            default:
                TipsToast.showToast(TipsToast.INSTANCE, str);
                mutableLiveData.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
