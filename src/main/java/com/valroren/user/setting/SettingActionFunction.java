package com.valroren.user.setting;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * One Function1 class serves every settings action; id picks the handler and fixes the argument
 * type it must receive.
 */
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
        switch (this.id) {
            case 0:
                return SettingActivity.openLogOff(this.activity, (View) obj);
            case 1:
                return SettingActivity.openFloatWindow(this.activity, (View) obj);
            case 2:
                // Only id 2 takes a Dialog rather than a View; any other argument type makes the
                // cast throw ClassCastException.
                return SettingActivity.confirmClearCache(this.activity, (Dialog) obj);
            case 3:
                return SettingActivity.onClearCacheClick(this.activity, (View) obj);
            case 4:
                return SettingActivity.openEnvironmentSwitch(this.activity, (View) obj);
            case 5:
                return SettingActivity.openNotification(this.activity, (View) obj);
            case 6:
                return SettingActivity.openAbout(this.activity, (View) obj);
            case 7:
                return SettingActivity.openPrivacyPolicy(this.activity, (View) obj);
            case 8:
                return SettingActivity.openThirdInfoList(this.activity, (View) obj);
            case 9:
                return SettingActivity.openPersonInfoList(this.activity, (View) obj);
            // Any id outside 0 to 9, negative values included, falls through to openCertificate.
            default:
                return SettingActivity.openCertificate(this.activity, (View) obj);
        }
    }
}
