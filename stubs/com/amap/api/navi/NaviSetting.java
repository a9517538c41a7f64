// Stand-in for the AMap navigation SDK's NaviSetting: device settings during navigation.
package com.amap.api.navi;

public class NaviSetting {
    public void setScreenAlwaysBright(boolean bright) {
    }
}
