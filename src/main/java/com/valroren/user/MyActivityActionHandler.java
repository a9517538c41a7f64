/*
 * Adapts a MyActivity into one Kotlin Function1 callback, so a single class can serve many
 * listeners. The int given at construction fixes which activity method every invoke call reaches.
 * Each branch passes the activity itself, plus the argument cast to that method's type for some
 * ids, and returns Unit.INSTANCE.
 */
package com.valroren.user;

import android.view.View;

import com.valroren.common.model.UserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Routes one-argument callbacks to the matching MyActivity handler, chosen by actionId.
public final class MyActivityActionHandler implements Function1 {
    public final MyActivity activity;
    /**
     * Fixed for this instance's lifetime; ids 0 to 14 map to specific handlers and any other value
     * falls to the default branch.
     */
    public final int actionId;

    public MyActivityActionHandler(MyActivity myActivity, int i) {
        this.actionId = i;
        this.activity = myActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is ignored for ids 1 to 10 and the default, so callers may pass anything
        // there.
        switch (actionId) {
            case 0:
                // Unboxing here means a null argument throws NullPointerException, and a
                // non-Boolean throws ClassCastException.
                boolean booleanValue = (Boolean) obj;
                activity.onRecordPermissionResult(activity, booleanValue); return Unit.INSTANCE;
            case 1:
                activity.onLogoutClick(activity); return Unit.INSTANCE;
            case 2:
                activity.onCallClick(activity); return Unit.INSTANCE;
            case 3:
                activity.onBackClick(activity); return Unit.INSTANCE;
            case 4:
                activity.onRecordPermissionRequestClick(activity); return Unit.INSTANCE;
            case 5:
                activity.onOrderSubPermissionRequestClick(activity); return Unit.INSTANCE;
            case 6:
                activity.onWalletClick(activity); return Unit.INSTANCE;
            case 7:
                activity.onDriverInviteClick(activity); return Unit.INSTANCE;
            case 8:
                activity.onInviteEntryClick(activity); return Unit.INSTANCE;
            case 9:
                activity.onOrderSubClick(activity); return Unit.INSTANCE;
            case 10:
                activity.onChangePhoneClick(activity); return Unit.INSTANCE;
            case 11:
                boolean booleanValue2 = (Boolean) obj;
                activity.onOrderSubPermissionResult(activity, booleanValue2); return Unit.INSTANCE;
            case 12:
                // Kept boxed, unlike ids 0 and 11, so a null result reaches the handler instead of
                // throwing.
                Boolean result = (Boolean) obj;
                activity.onLoginOutResult(activity, result); return Unit.INSTANCE;
            case 13:
                String str = (String) obj;
                activity.onDialNumber(activity, str); return Unit.INSTANCE;
            case 14:
                UserInfo userInfo = (UserInfo) obj;
                activity.onUserInfoChanged(activity, userInfo); return Unit.INSTANCE;
            // Reached for 15, -1 or any other unlisted id.
            default:
                activity.onSettingClick(activity); return Unit.INSTANCE;
        }
    }
}
