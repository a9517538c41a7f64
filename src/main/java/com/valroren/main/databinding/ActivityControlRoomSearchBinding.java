/*
 * Exposes every id-bearing view of the activity_control_room_search layout as a public final field
 * on an abstract data-binding holder. The constructor first sets up the base ViewDataBinding with
 * the component, root and local field count, then stores each view handed to it once. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout's resource id, and casts the binding the data-binding runtime creates.
 * confirmDriverItem is not a plain view but a nested binding for an included layout, and the
 * concrete subclass passes invalidation, lifecycle and execution on to it.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.valroren.common.view.ColorSizeTextView;
import com.valroren.common.view.EmptyDataView;
import com.valroren.common.view.TitleBar;
import com.valroren.framework.weights.ClearEditText;
import com.valroren.main.R;

@SuppressWarnings("unchecked")
public abstract class ActivityControlRoomSearchBinding extends ViewDataBinding {
    /**
     * Binding of the included layout_control_room_search layout rather than a single view; the
     * views inside that include are reached through its own fields.
     */
    @NonNull
    public final LayoutControlRoomSearchBinding confirmDriverItem;
    @NonNull
    public final ClearEditText etParking;
    @NonNull
    public final ClearEditText etToll;
    @NonNull
    public final ImageView ivNightDriver;
    @NonNull
    public final ImageView ivPucLabel;
    @NonNull
    public final ShadowLayout lDriverInfo;
    @NonNull
    public final ShadowLayout lOrder;
    @NonNull
    public final ShadowLayout lPrice;
    @NonNull
    public final LinearLayout lSearch;
    @NonNull
    public final LinearLayout layout2;
    @NonNull
    public final LinearLayout layoutCardHoldingFee;
    @NonNull
    public final LinearLayout layoutCompanyShare;
    @NonNull
    public final LinearLayout layoutPickupHoldingFee;
    @NonNull
    public final LinearLayout layoutPlatform;
    @NonNull
    public final LinearLayout layoutPremium;
    @NonNull
    public final LinearLayout layoutServiceFee;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ClearEditText searchLocateContentEt;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvCarType;
    @NonNull
    public final TextView tvCardHoldingFee;
    @NonNull
    public final TextView tvChannelFrom;
    @NonNull
    public final TextView tvCompanyShare;
    @NonNull
    public final TextView tvDriverMoneyTitle;
    @NonNull
    public final TextView tvEnd;
    @NonNull
    public final TextView tvLoadMore;
    @NonNull
    public final TextView tvNameTitle;
    @NonNull
    public final TextView tvNameValue;
    @NonNull
    public final TextView tvOrderId;
    @NonNull
    public final TextView tvPhoneTitle;
    @NonNull
    public final TextView tvPhoneValue;
    @NonNull
    public final TextView tvPickupHoldingFee;
    @NonNull
    public final TextView tvPlatform;
    @NonNull
    public final TextView tvPremium;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final TextView tvServiceFee;
    @NonNull
    public final TextView tvSingnage;
    @NonNull
    public final TextView tvStart;
    @NonNull
    public final ColorSizeTextView tvTotal;
    @NonNull
    public final EmptyDataView viewEmptyData;

    /**
     * Receives every view already found by the runtime, in the order the concrete subclass passes
     * them; many parameters share a type, so a swap would still compile but wire the wrong view,
     * e.g. etParking and etToll are both ClearEditText.
     */
    public ActivityControlRoomSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LayoutControlRoomSearchBinding confirmDriverItem, ClearEditText etParking, ClearEditText etToll,
        ImageView ivNightDriver, ImageView ivPucLabel, ShadowLayout lDriverInfo, ShadowLayout lOrder,
        ShadowLayout lPrice, LinearLayout lSearch, LinearLayout layout2, LinearLayout layoutCardHoldingFee,
        LinearLayout layoutCompanyShare, LinearLayout layoutPickupHoldingFee, LinearLayout layoutPlatform,
        LinearLayout layoutPremium, LinearLayout layoutServiceFee, RecyclerView rvList, NestedScrollView scrollView,
        ClearEditText searchLocateContentEt, TitleBar titleBar, TextView tvCarType, TextView tvCardHoldingFee,
        TextView tvChannelFrom, TextView tvCompanyShare, TextView tvDriverMoneyTitle, TextView tvEnd,
        TextView tvLoadMore, TextView tvNameTitle, TextView tvNameValue, TextView tvOrderId, TextView tvPhoneTitle,
        TextView tvPhoneValue, TextView tvPickupHoldingFee, TextView tvPlatform, TextView tvPremium, TextView tvSearch,
        TextView tvServiceFee, TextView tvSingnage, TextView tvStart, ColorSizeTextView tvTotal,
        EmptyDataView viewEmptyData) {
        // The base class must be set up before the fields; for the subclass, _localFieldCount
        // covers the nested confirmDriverItem binding, which it watches as local field 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmDriverItem = confirmDriverItem;
        this.etParking = etParking;
        this.etToll = etToll;
        this.ivNightDriver = ivNightDriver;
        this.ivPucLabel = ivPucLabel;
        this.lDriverInfo = lDriverInfo;
        this.lOrder = lOrder;
        this.lPrice = lPrice;
        this.lSearch = lSearch;
        this.layout2 = layout2;
        this.layoutCardHoldingFee = layoutCardHoldingFee;
        this.layoutCompanyShare = layoutCompanyShare;
        this.layoutPickupHoldingFee = layoutPickupHoldingFee;
        this.layoutPlatform = layoutPlatform;
        this.layoutPremium = layoutPremium;
        this.layoutServiceFee = layoutServiceFee;
        this.rvList = rvList;
        this.scrollView = scrollView;
        this.searchLocateContentEt = searchLocateContentEt;
        this.titleBar = titleBar;
        this.tvCarType = tvCarType;
        this.tvCardHoldingFee = tvCardHoldingFee;
        this.tvChannelFrom = tvChannelFrom;
        this.tvCompanyShare = tvCompanyShare;
        this.tvDriverMoneyTitle = tvDriverMoneyTitle;
        this.tvEnd = tvEnd;
        this.tvLoadMore = tvLoadMore;
        this.tvNameTitle = tvNameTitle;
        this.tvNameValue = tvNameValue;
        this.tvOrderId = tvOrderId;
        this.tvPhoneTitle = tvPhoneTitle;
        this.tvPhoneValue = tvPhoneValue;
        this.tvPickupHoldingFee = tvPickupHoldingFee;
        this.tvPlatform = tvPlatform;
        this.tvPremium = tvPremium;
        this.tvSearch = tvSearch;
        this.tvServiceFee = tvServiceFee;
        this.tvSingnage = tvSingnage;
        this.tvStart = tvStart;
        this.tvTotal = tvTotal;
        this.viewEmptyData = viewEmptyData;
    }

    /**
     * Delegates to the four-argument overload with a null component, so the caller's parent and
     * attach choice are kept.
     */
    @NonNull
    public static ActivityControlRoomSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * With two arguments the call can only resolve to the (LayoutInflater, Object) overload, so
     * this inflates with no parent, attachToRoot false and a null component.
     */
    @NonNull
    public static ActivityControlRoomSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    /**
     * Passes a null parent and false straight to inflateInternal; the component goes through
     * unchanged and may be null.
     */
    @NonNull
    @Deprecated
    public static ActivityControlRoomSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityControlRoomSearchBinding>inflateInternal(inflater, R.layout.activity_control_room_search, null, false, component);
    }
    /**
     * Every inflate path ends here or in the overload above, with the layout id fixed to
     * activity_control_room_search.
     */
    @NonNull
    @Deprecated
    public static ActivityControlRoomSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityControlRoomSearchBinding>inflateInternal(inflater, R.layout.activity_control_room_search, root, attachToRoot, component);
    }

    /**
     * Wraps an already inflated view, using a null component.
     */
    public static ActivityControlRoomSearchBinding bind(@NonNull View view) {
        return bind(view, null);
    }
    @Deprecated
    public static ActivityControlRoomSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // Treats view as the root of an activity_control_room_search layout and casts whatever
        // binding the runtime returns for that layout id.
        return (ActivityControlRoomSearchBinding) ViewDataBinding.bind(component, view, R.layout.activity_control_room_search);
    }
}
