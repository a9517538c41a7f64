/*
 * Routes a single callback argument into one of three BankEditActivity methods, chosen by the id
 * fixed at construction, so the same class can serve as a network-result, click and data-loaded
 * callback.
 */
package com.valroren.user.wallet;

import android.view.View;

import com.valroren.common.model.WalletInfo;
import com.valroren.network.response.BaseResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BankEditActionFunction implements Function1 {
    public final int id;
    public final BankEditActivity activity;

    public BankEditActionFunction(BankEditActivity bankEditActivity, int i) {
        this.id = i;
        this.activity = bankEditActivity;
    }

    // Forwards the argument to the BankEditActivity handler selected by id.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.id;
        // Id 0 takes a BaseResponse and id 1 a View; any other id takes a WalletInfo.
        if (i == 0) {
            this.activity.onBindResult((BaseResponse) obj); return Unit.INSTANCE;
        }
        if (i == 1) {
            this.activity.onBindClicked((View) obj); return Unit.INSTANCE;
        }
        this.activity.onWalletInfoLoaded((WalletInfo) obj); return Unit.INSTANCE;
    }
}
