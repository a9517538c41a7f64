// Stand-in for Umeng push's UTrack (not usable here): only its alias callback type.
package com.umeng.message;

public class UTrack {
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
