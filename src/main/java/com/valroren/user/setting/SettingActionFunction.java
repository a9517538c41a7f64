/*
 * Adapts SettingActivity's static handlers to Kotlin's one-argument function type, so one class
 * can serve many click and dialog callbacks. Each instance binds one activity and one integer at
 * construction, and that integer alone decides which handler each call runs.
 */
package com.valroren.user.setting;

import android.app.Dialog;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingActionFunction implements Function1 {
    public final int id;
    public final SettingActivity activity;

    public SettingActionFunction(SettingActivity settingActivity, int i) {
        this.id = i;
        this.activity = settingActivity;
    }

    // Forwards the argument to the SettingActivity handler selected by id.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Ids 0 to 9 map to fixed handlers, and every other id, negative ones included, falls
        // through to openCertificate. Only id 2 expects a Dialog and all others expect a View, so
        // a call with the wrong argument type throws ClassCastException at the cast, before any
        // handler runs.
        switch (this.id) {
            case 0:
                SettingActivity.Companion.openLogOff(this.activity, (View) obj); return Unit.INSTANCE;
            case 1:
                SettingActivity.Companion.openFloatWindow(this.activity, (View) obj); return Unit.INSTANCE;
            case 2:
                SettingActivity.Companion.confirmClearCache(this.activity, (Dialog) obj); return Unit.INSTANCE;
            case 3:
                SettingActivity.Companion.onClearCacheClick(this.activity, (View) obj); return Unit.INSTANCE;
            case 4:
                SettingActivity.Companion.openEnvironmentSwitch(this.activity, (View) obj); return Unit.INSTANCE;
            case 5:
                SettingActivity.Companion.openNotification(this.activity, (View) obj); return Unit.INSTANCE;
            case 6:
                SettingActivity.Companion.openAbout(this.activity, (View) obj); return Unit.INSTANCE;
            case 7:
                SettingActivity.Companion.openPrivacyPolicy(this.activity, (View) obj); return Unit.INSTANCE;
            case 8:
                SettingActivity.Companion.openThirdInfoList(this.activity, (View) obj); return Unit.INSTANCE;
            case 9:
                SettingActivity.Companion.openPersonInfoList(this.activity, (View) obj); return Unit.INSTANCE;
            default:
                SettingActivity.Companion.openCertificate(this.activity, (View) obj); return Unit.INSTANCE;
        }
    }
}
