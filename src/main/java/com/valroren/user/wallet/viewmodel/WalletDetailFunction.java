/*
 * Two-argument callback that ignores its first argument, shows the second, cast to String, as a
 * tip toast, and returns Unit.
 */
package com.valroren.user.wallet.viewmodel;

import com.valroren.framework.toast.TipsToast;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WalletDetailFunction implements Function2 {
    public WalletDetailFunction() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        TipsToast.INSTANCE.showTips((String) obj2);
        return Unit.INSTANCE;
    }
}
