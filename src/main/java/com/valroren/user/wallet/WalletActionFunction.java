package com.valroren.user.wallet;

import android.view.View;

import com.valroren.common.model.WalletInfo;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The argument type depends on id: WalletInfo for 1, List for 2, Boolean for 7, String for the
 * fallback, View otherwise.
 */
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
        switch (this.id) {
            case 0:
                return WalletActivity.onTipsClick(this.activity, (View) obj);
            case 1:
                return WalletActivity.onWalletInfoChanged(this.activity, (WalletInfo) obj);
            case 2:
                return WalletActivity.onRecordsLoaded(this.activity, (List) obj);
            case 3:
                return WalletActivity.onWithdrawClick(this.activity, (View) obj);
            case 4:
                return WalletActivity.onDateClick(this.activity, (View) obj);
            case 5:
                return WalletActivity.onBankEditClick(this.activity, (View) obj);
            case 6:
                return WalletActivity.onSystemCloseTipsClick(this.activity, (View) obj);
            case 7:
                return WalletActivity.onWithdrawFinished(this.activity, (Boolean) obj);
            // Any id outside 0 to 7 reaches submitWithdraw, so the argument must be a String or
            // the cast throws.
            default:
                return WalletActivity.submitWithdraw(this.activity, (String) obj);
        }
    }
}
