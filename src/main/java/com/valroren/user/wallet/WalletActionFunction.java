/*
 * Dispatches one-argument callbacks into WalletActivity, so a single class stands in for click
 * listeners, data observers and the withdraw flow. The id given at construction decides which
 * activity method runs and what type the argument must be.
 */
package com.valroren.user.wallet;

import android.view.View;

import com.valroren.common.model.WalletInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WalletActionFunction implements Function1 {
    public final int id;
    public final WalletActivity activity;

    public WalletActionFunction(WalletActivity walletActivity, int i) {
        this.id = i;
        this.activity = walletActivity;
    }

    // Forwards the argument to the WalletActivity handler selected by id.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Cases 0 and 3 to 6 expect a View, 1 a WalletInfo, 2 a List and 7 a Boolean. Any other id
        // passes a String to submitWithdraw. A mismatched argument fails with ClassCastException.
        switch (this.id) {
            case 0:
                this.activity.onTipsClick((View) obj); return Unit.INSTANCE;
            case 1:
                this.activity.onWalletInfoChanged((WalletInfo) obj); return Unit.INSTANCE;
            case 2:
                this.activity.onRecordsLoaded((List) obj); return Unit.INSTANCE;
            case 3:
                this.activity.onWithdrawClick((View) obj); return Unit.INSTANCE;
            case 4:
                this.activity.onDateClick((View) obj); return Unit.INSTANCE;
            case 5:
                this.activity.onBankEditClick((View) obj); return Unit.INSTANCE;
            case 6:
                this.activity.onSystemCloseTipsClick((View) obj); return Unit.INSTANCE;
            case 7:
                this.activity.onWithdrawFinished((Boolean) obj); return Unit.INSTANCE;
            default:
                this.activity.submitWithdraw((String) obj); return Unit.INSTANCE;
        }
    }
}
