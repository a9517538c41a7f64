package com.valroren.user.wallet;

import android.view.View;

import com.valroren.common.model.WalletInfo;
import com.valroren.network.response.BaseResponse;

import kotlin.jvm.functions.Function1;

/**
 * Id 0 expects a BaseResponse and id 1 a View.
 */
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
        if (i == 0) {
            return BankEditActivity.onBindResult(this.activity, (BaseResponse) obj);
        }
        if (i == 1) {
            return BankEditActivity.onBindClicked(this.activity, (View) obj);
        }
        // Every id other than 0 and 1 lands here, so the argument must be a WalletInfo or the cast
        // throws.
        return BankEditActivity.onWalletInfoLoaded(this.activity, (WalletInfo) obj);
    }
}
