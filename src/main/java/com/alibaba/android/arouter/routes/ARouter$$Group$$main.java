/*
 * Fills the atlas map with the main group's routes, one put per path. Six paths lead to
 * activities, from city selection to order records, and /main/service/home yields the MainService
 * provider. In every RouteMeta the path argument repeats the map key, and the group argument is
 * "main", matching each path's first segment. The trailing arguments are identical. A new route
 * keeps key, path and group in step. InitArouterTask registers this class under the group name
 * "main" before calling ARouter.init.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valroren.main.ui.map.SelectCity;
import com.valroren.main.ui.invite.DriverInviteActivity;
import com.valroren.main.ui.home.HomeSettingActivity;
import com.valroren.main.ui.submission.OrderSubmissionActivity;
import com.valroren.main.ui.order.OrderReadyActivity;
import com.valroren.main.ui.order.OrderRecordActivity;
import com.valroren.main.service.MainService;
import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/activity/select_city", RouteMeta.build(RouteType.ACTIVITY, SelectCity.class, "/main/activity/select_city", "main", null, -1, -2147483648));
    atlas.put("/main/activity/driver_invite", RouteMeta.build(RouteType.ACTIVITY, DriverInviteActivity.class, "/main/activity/driver_invite", "main", null, -1, -2147483648));
    atlas.put("/main/activity/order_submission", RouteMeta.build(RouteType.ACTIVITY, OrderSubmissionActivity.class, "/main/activity/order_submission", "main", null, -1, -2147483648));
    atlas.put("/main/activity/order_ready", RouteMeta.build(RouteType.ACTIVITY, OrderReadyActivity.class, "/main/activity/order_ready", "main", null, -1, -2147483648));
    atlas.put("/main/activity/home_setting", RouteMeta.build(RouteType.ACTIVITY, HomeSettingActivity.class, "/main/activity/home_setting", "main", null, -1, -2147483648));
    atlas.put("/main/activity/order_record", RouteMeta.build(RouteType.ACTIVITY, OrderRecordActivity.class, "/main/activity/order_record", "main", null, -1, -2147483648));
    atlas.put("/main/service/home", RouteMeta.build(RouteType.PROVIDER, MainService.class, "/main/service/home", "main", null, -1, -2147483648));
  }
}
