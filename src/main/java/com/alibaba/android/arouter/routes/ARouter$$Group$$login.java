/*
 * Fills the atlas map with the login group's routes. Each path key maps to a RouteMeta of route
 * type, destination class, that same path and the group "login", with identical trailing
 * arguments. Three paths open activities, and /login/service/login gives the LoginService
 * provider. InitArouterTask hands an instance to LogisticsCenter under "login" before
 * ARouter.init.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valroren.login.certify.CertifyIndexActivity;
import com.valroren.login.certifyWeb.WebDriverListActivity;
import com.valroren.login.login.LoginActivity;
import com.valroren.login.service.LoginService;
import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login/activity/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/activity/login", "login", null, -1, -2147483648));
    atlas.put("/login/activity/certify_index", RouteMeta.build(RouteType.ACTIVITY, CertifyIndexActivity.class, "/login/activity/certify_index", "login", null, -1, -2147483648));
    atlas.put("/login/activity/driver_list", RouteMeta.build(RouteType.ACTIVITY, WebDriverListActivity.class, "/login/activity/driver_list", "login", null, -1, -2147483648));
    atlas.put("/login/service/login", RouteMeta.build(RouteType.PROVIDER, LoginService.class, "/login/service/login", "login", null, -1, -2147483648));
  }
}
