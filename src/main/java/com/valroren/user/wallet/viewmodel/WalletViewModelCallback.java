/*
 * Two-argument callback taking an Integer and a message: it shows the message as a tip, then
 * resets wallet state chosen by id. Id 0 sets a LiveData to null, id 1 sets one to false, and
 * other ids null the view model's walletRecords.
 */
package com.valroren.user.wallet.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.valroren.framework.toast.TipsToast;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WalletViewModelCallback implements Function2 {
    public final int id;
    // A MutableLiveData for ids 0 and 1, otherwise the WalletViewModel.
    public final Object target;

    public WalletViewModelCallback(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.id;
        Integer num = (Integer) obj;
        String msg = (String) obj2;
        if (i == 0) {
            MutableLiveData walletBalanceState = (MutableLiveData) this.target;
            TipsToast.INSTANCE.showTips(msg);
            walletBalanceState.setValue(null);
            return Unit.INSTANCE;
        }
        // Any id other than 0 and 1, negatives included, takes this branch, which requires target
        // to be a WalletViewModel.
        if (i != 1) {
            TipsToast.INSTANCE.showTips(msg);
            ((WalletViewModel) this.target).getWalletRecords().setValue(null);
            return Unit.INSTANCE;
        }
        MutableLiveData walletBalanceState2 = (MutableLiveData) this.target;
        TipsToast.INSTANCE.showTips(msg);
        walletBalanceState2.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
