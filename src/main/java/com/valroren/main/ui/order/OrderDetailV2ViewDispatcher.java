/*
 * One-argument callback that forwards its argument to one of fourteen static OrderDetailV2Activity
 * handlers, picked by the id fixed at construction and called with the held activity; the argument
 * is cast to the chosen handler's parameter type and the handler's result is returned.
 */
package com.valroren.main.ui.order;

import android.view.View;

import com.valroren.common.event.LocationEvent;
import com.valroren.common.model.OrderDetail;
import com.valroren.main.ui.order.viewmodel.OrderDetailV2ViewModel;

import kotlin.jvm.functions.Function1;

public final class OrderDetailV2ViewDispatcher implements Function1 {

    public final int $id;
    public final OrderDetailV2Activity activity;


    public OrderDetailV2ViewDispatcher(OrderDetailV2Activity activity, int val) {
        this.$id = val;
        this.activity = activity;
    }
    
    @Override
    public final Object invoke(Object object) {
        // Ids 0 to 12 each select one handler, e.g. 6 calls onHistoryChanged; any other id, such
        // as 13 or -1, calls onTransferClick.
        switch (this.$id) {
            case 0:
                return OrderDetailV2Activity.onMessageClick(this.activity, (View) object);
            case 1:
                // Cases 1 and 2 both take an OrderDetail but call different handlers, so only the
                // id decides which one runs.
                return OrderDetailV2Activity.onOrderDetailUpdated(this.activity, (OrderDetail) object);
            case 2:
                return OrderDetailV2Activity.onDetailLoaded(this.activity, (OrderDetail) object);
            case 3:
                // Cases 1 to 8 take data values instead of Views; a value of the wrong type throws
                // ClassCastException, and a null Boolean is passed on unchanged.
                return OrderDetailV2Activity.onLoadingChanged(this.activity, (Boolean) object);
            case 4:
                return OrderDetailV2Activity.onAddressNoticeChanged(this.activity, (OrderModificationNoticeState.Notice) object);
            case 5:
                return OrderDetailV2Activity.onRouteStageChanged(this.activity, (String) object);
            case 6:
                return OrderDetailV2Activity.onHistoryChanged(this.activity, (OrderDetailV2ViewModel.History) object);
            case 7:
                return OrderDetailV2Activity.onLocationEvent(this.activity, (LocationEvent) object);
            case 8:
                return OrderDetailV2Activity.onDialPhone(this.activity, (String) object);
            case 9:
                return OrderDetailV2Activity.onFinishOrderClick(this.activity, (View) object);
            case 10:
                return OrderDetailV2Activity.onHomeClick(this.activity, (View) object);
            case 11:
                return OrderDetailV2Activity.onTransferDriverClick(this.activity, (View) object);
            case 12:
                return OrderDetailV2Activity.onExitClick(this.activity, (View) object);
            default:
                return OrderDetailV2Activity.onTransferClick(this.activity, (View) object);
        }
    }
}
