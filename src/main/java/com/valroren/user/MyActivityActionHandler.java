package com.valroren.user;

import android.view.View;

import com.valroren.common.model.UserInfo;

import kotlin.jvm.functions.Function1;

// Routes one-argument callbacks to the matching MyActivity handler, chosen by actionId.
public final class MyActivityActionHandler implements Function1 {
    public final MyActivity activity;
    public final int actionId;

    public MyActivityActionHandler(MyActivity myActivity, int i) {
        this.actionId = i;
        this.activity = myActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each id expects one argument type; passing another throws ClassCastException.
        switch (actionId) {
            case 0:
                // Unboxing throws NullPointerException if the callback passes null; the same
                // applies to case 11.
                boolean booleanValue = (Boolean) obj;
                return MyActivity.onRecordPermissionResult(activity, booleanValue);
            case 1:
                return MyActivity.onLogoutClick(activity, (View)obj);
            case 2:
                return MyActivity.onCallClick(activity, (View)obj);
            case 3:
                return MyActivity.onBackClick(activity, (View)obj);
            case 4:
                return MyActivity.onRecordClick(activity, (View)obj);
            case 5:
                return MyActivity.onPermissionRequestClick(activity, (View)obj);
            case 6:
                return MyActivity.onWalletClick(activity, (View)obj);
            case 7:
                return MyActivity.onDriverInviteClick(activity, (View)obj);
            case 8:
                return MyActivity.onInviteEntryClick(activity, (View)obj);
            case 9:
                return MyActivity.onOrderSubClick(activity, (View)obj);
            case 10:
                return MyActivity.onChangePhoneClick(activity, (View)obj);
            case 11:
                boolean booleanValue2 = (Boolean) obj;
                return MyActivity.onOrderSubPermissionResult(activity, booleanValue2);
            case 12:
                // Kept as a boxed Boolean, so a null result reaches onLoginOutResult unchanged.
                Boolean result = (Boolean) obj;
                return MyActivity.onLoginOutResult(activity, result);
            case 13:
                String str = (String) obj;
                return MyActivity.onDialNumber(activity, str);
            case 14:
                UserInfo userInfo = (UserInfo) obj;
                return MyActivity.onUserInfoChanged(activity, userInfo);
            default:
                // Every id not listed above, including 15 and any out-of-range value, falls
                // through to the settings click handler, so a wrong id never fails loudly.
                return MyActivity.onSettingClick(activity, (View) obj);
        }
    }
}
