/*
 * Fills the atlas map with the user group's routes: /user/service/user yields the UserService
 * provider, and four paths open the my, setting, wallet and bank edit activities. Each RouteMeta
 * repeats its map key as the path, names the group "user" and ends with the same arguments as the
 * other routes. InitArouterTask registers it under "user" before ARouter.init.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valroren.user.service.UserService;
import com.valroren.user.MyActivity;
import com.valroren.user.setting.SettingActivity;
import com.valroren.user.wallet.WalletActivity;
import com.valroren.user.wallet.BankEditActivity;
import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/service/user", RouteMeta.build(RouteType.PROVIDER, UserService.class, "/user/service/user", "user", null, -1, -2147483648));
    atlas.put("/user/activity/my", RouteMeta.build(RouteType.ACTIVITY, MyActivity.class, "/user/activity/my", "user", null, -1, -2147483648));
    atlas.put("/user/activity/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/user/activity/setting", "user", null, -1, -2147483648));
    atlas.put("/user/activity/wallet", RouteMeta.build(RouteType.ACTIVITY, WalletActivity.class, "/user/activity/wallet", "user", null, -1, -2147483648));
    atlas.put("/user/activity/bank_edit", RouteMeta.build(RouteType.ACTIVITY, BankEditActivity.class, "/user/activity/bank_edit", "user", null, -1, -2147483648));
  }
}
