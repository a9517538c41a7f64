/*
 * Routes five LoginActivity callbacks through one Function1 class. The selector fixed at
 * construction picks which static handler invoke calls, after casting the single argument to a
 * View, Boolean, DriverInfo or Integer.
 */
package com.valroren.login.login;

import android.view.View;

import com.valroren.common.model.DriverInfo;

import kotlin.jvm.functions.Function1;

public final class LoginActivityAction implements Function1 {
    public final int selector;
    public final LoginActivity activity;
    public LoginActivityAction(LoginActivity activity, int selector) {
        this.selector = selector;
        this.activity=activity;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.selector) {
            case 0:
                return LoginActivity.onPrimaryViewClicked(activity, (View)it);
            case 1:
                return LoginActivity.onSecondaryViewClicked(activity, (View)it);
            case 2:
                return LoginActivity.onCheckedChanged(activity, (Boolean)it);
            case 3:
                return LoginActivity.onDriverInfoLoaded(activity, (DriverInfo)it);
            // Any selector outside 0 to 3 lands here and expects an Integer; a null argument
            // throws NullPointerException on unboxing.
            default:
                int it1 = ((Integer)it).intValue ();
                return LoginActivity.onValueChanged(activity, it1);
        }
    }
}
