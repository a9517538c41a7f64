/*
 * Wraps the order-detail screen layout so callers reach its views through typed fields instead of
 * repeated lookups. The static inflate methods build the view tree from the layout resource and
 * hand its root to bind, which finds each required child by ID, casts it and passes the lot to the
 * private constructor. Three included sub-layouts are not stored as views but wrapped in their own
 * binding objects, so their children are reached one level deeper. If any required child is
 * absent, bind throws rather than returning a partly filled object, so every field of a returned
 * instance is non-null.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.view.NextTurnTipView;
import com.lihang.ShadowLayout;
import com.valroren.common.view.ColorSizeTextView;
import com.valroren.main.R;

/**
 * Holds one final reference per required view, fixed at construction; nothing here changes a field
 * afterwards, so a binding stays tied to the single view tree it was built from.
 */
public final class ActivityOrderDetailV2Binding implements ViewBinding {
    /**
     * The root passed to bind, kept private and exposed through getRoot; it is the
     * ConstraintLayout at the top of the inflated layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clUpAddressLayout;

    /**
     * Refers to the ViewStub itself; after the stub is inflated it leaves the hierarchy, so this
     * field keeps pointing at the detached stub, not at the layout that replaced it.
     */
    @NonNull
    public final ViewStub driveWayStub;

    @NonNull
    public final NextTurnTipView iconNextTurnTip;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivGps;

    @NonNull
    public final ImageView ivLocationCurrent;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final AppCompatImageView ivRoute;

    @NonNull
    public final ImageView ivVoice;

    @NonNull
    public final LinearLayout lBack;

    @NonNull
    public final RelativeLayout lBottom;

    @NonNull
    public final ShadowLayout lUpCommit;

    @NonNull
    public final LinearLayout lVoice;

    /**
     * A binding for an included layout rather than a view; use layoutDetail.getRoot() for the
     * included view and its fields for the views inside it.
     */
    @NonNull
    public final LayoutOrderDetailBinding layoutDetail;

    @NonNull
    public final LayoutOrderDetailHisBinding layoutDetailHis;

    @NonNull
    public final LayoutOrderRouteMoreBinding layoutDetailRouteMore;

    /**
     * Typed only as View because bind does no cast for this ID, so any view class in the layout is
     * accepted here.
     */
    @NonNull
    public final View mapSurfaceBackground;

    @NonNull
    public final MapView mapView;

    @NonNull
    public final CardView naviBottomLayout;

    @NonNull
    public final ConstraintLayout naviLayout;

    @NonNull
    public final AMapNaviView naviView;

    @NonNull
    public final ColorSizeTextView textNextRoadDistance;

    @NonNull
    public final TextView textNextRoadName;

    @NonNull
    public final ColorSizeTextView tvDate;

    @NonNull
    public final ColorSizeTextView tvDistance;

    @NonNull
    public final TextView tvGps;

    @NonNull
    public final ColorSizeTextView tvJoin;

    @NonNull
    public final TextView tvRouteUnavailable;

    @NonNull
    public final ColorSizeTextView tvTime;

    @NonNull
    public final TextView tvUpAddressName;

    @NonNull
    public final TextView tvUpCountdown;

    @NonNull
    public final TextView tvVoice;

    /**
     * Private so bind is the only way to build an instance, which keeps the rule that every field
     * was checked for null first.
     */
    private ActivityOrderDetailV2Binding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clUpAddressLayout, @NonNull ViewStub driveWayStub,
            @NonNull NextTurnTipView iconNextTurnTip, @NonNull ImageView ivBack,
            @NonNull ImageView ivGps, @NonNull ImageView ivLocationCurrent,
            @NonNull AppCompatImageView ivLogo, @NonNull ImageView ivMore,
            @NonNull AppCompatImageView ivRoute, @NonNull ImageView ivVoice,
            @NonNull LinearLayout lBack, @NonNull RelativeLayout lBottom,
            @NonNull ShadowLayout lUpCommit, @NonNull LinearLayout lVoice,
            @NonNull LayoutOrderDetailBinding layoutDetail,
            @NonNull LayoutOrderDetailHisBinding layoutDetailHis,
            @NonNull LayoutOrderRouteMoreBinding layoutDetailRouteMore,
            @NonNull View mapSurfaceBackground, @NonNull MapView mapView,
            @NonNull CardView naviBottomLayout, @NonNull ConstraintLayout naviLayout,
            @NonNull AMapNaviView naviView, @NonNull ColorSizeTextView textNextRoadDistance,
            @NonNull TextView textNextRoadName, @NonNull ColorSizeTextView tvDate,
            @NonNull ColorSizeTextView tvDistance, @NonNull TextView tvGps,
            @NonNull ColorSizeTextView tvJoin, @NonNull TextView tvRouteUnavailable,
            @NonNull ColorSizeTextView tvTime, @NonNull TextView tvUpAddressName,
            @NonNull TextView tvUpCountdown, @NonNull TextView tvVoice) {
        this.rootView = rootView;
        this.clUpAddressLayout = clUpAddressLayout;
        this.driveWayStub = driveWayStub;
        this.iconNextTurnTip = iconNextTurnTip;
        this.ivBack = ivBack;
        this.ivGps = ivGps;
        this.ivLocationCurrent = ivLocationCurrent;
        this.ivLogo = ivLogo;
        this.ivMore = ivMore;
        this.ivRoute = ivRoute;
        this.ivVoice = ivVoice;
        this.lBack = lBack;
        this.lBottom = lBottom;
        this.lUpCommit = lUpCommit;
        this.lVoice = lVoice;
        this.layoutDetail = layoutDetail;
        this.layoutDetailHis = layoutDetailHis;
        this.layoutDetailRouteMore = layoutDetailRouteMore;
        this.mapSurfaceBackground = mapSurfaceBackground;
        this.mapView = mapView;
        this.naviBottomLayout = naviBottomLayout;
        this.naviLayout = naviLayout;
        this.naviView = naviView;
        this.textNextRoadDistance = textNextRoadDistance;
        this.textNextRoadName = textNextRoadName;
        this.tvDate = tvDate;
        this.tvDistance = tvDistance;
        this.tvGps = tvGps;
        this.tvJoin = tvJoin;
        this.tvRouteUnavailable = tvRouteUnavailable;
        this.tvTime = tvTime;
        this.tvUpAddressName = tvUpAddressName;
        this.tvUpCountdown = tvUpCountdown;
        this.tvVoice = tvVoice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object bind received, already cast to ConstraintLayout when the binding
        // was created.
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout's root gets no parent-based layout params and is not
     * attached anywhere; the caller must add getRoot() to a window or container itself.
     */
    @NonNull
    public static ActivityOrderDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, is used only to produce correct layout params for the root; it must
     * be non-null whenever attachToParent is true, since it is then dereferenced to add the view.
     */
    @NonNull
    public static ActivityOrderDetailV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so the inflater does not attach on its own; attaching is done
        // explicitly below, and inflate then returns the layout root instead of the parent.
        View root = inflater.inflate(R.layout.activity_order_detail_v2, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so if bind throws for a missing view the root has
            // already been added to the parent.
            parent.addView(root);
        }
        // Binding the freshly inflated root means the same missing-view check applies to views
        // created here as to views passed in by other callers.
        return bind(root);
    }

    /**
     * Looks up the required IDs one after another in a fixed order and stops at the first that is
     * missing; for example, if both iv_gps and tv_voice were absent, the error would name iv_gps
     * because it is checked first.
     */
    @NonNull
    public static ActivityOrderDetailV2Binding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so the code after the labelled block knows which
        // lookup failed when a break jumps there.
        int id;
        // Every break from this block skips the constructor call and falls through to the
        // exception at the end; only a full run of lookups reaches the return.
        missingId: {
            id = R.id.cl_up_address_layout;
            // ViewBindings.findChildViewById searches beneath the root rather than the root
            // itself; a view found with the right ID but a different class fails the cast with
            // ClassCastException, not the missing-ID error.
            ConstraintLayout clUpAddressLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clUpAddressLayout == null) {
                break missingId;
            }

            id = R.id.driveWayStub;
            // A stub already inflated before bind is called is no longer in the tree, so this
            // lookup would then fail and bind would throw.
            ViewStub driveWayStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (driveWayStub == null) {
                break missingId;
            }

            id = R.id.icon_next_turn_tip;
            NextTurnTipView iconNextTurnTip = (NextTurnTipView) ViewBindings.findChildViewById(rootView, id);
            if (iconNextTurnTip == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_gps;
            ImageView ivGps = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivGps == null) {
                break missingId;
            }

            id = R.id.iv_location_current;
            ImageView ivLocationCurrent = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLocationCurrent == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            AppCompatImageView ivLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.iv_route;
            AppCompatImageView ivRoute = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRoute == null) {
                break missingId;
            }

            id = R.id.iv_voice;
            ImageView ivVoice = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVoice == null) {
                break missingId;
            }

            id = R.id.l_back;
            LinearLayout lBack = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lBack == null) {
                break missingId;
            }

            id = R.id.l_bottom;
            RelativeLayout lBottom = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (lBottom == null) {
                break missingId;
            }

            id = R.id.l_up_commit;
            ShadowLayout lUpCommit = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
            if (lUpCommit == null) {
                break missingId;
            }

            id = R.id.l_voice;
            LinearLayout lVoice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lVoice == null) {
                break missingId;
            }

            id = R.id.layout_detail;
            // Kept as a plain View because its only use is to feed the nested binding below, which
            // applies its own lookups to the included layout.
            View layoutDetail = ViewBindings.findChildViewById(rootView, id);
            if (layoutDetail == null) {
                break missingId;
            }
            // The nested bind can itself throw for views missing inside the included layout, so a
            // failure here comes from that binding, not from this method's message.
            LayoutOrderDetailBinding binding_layoutDetail = LayoutOrderDetailBinding.bind(layoutDetail);

            id = R.id.layout_detail_his;
            View layoutDetailHis = ViewBindings.findChildViewById(rootView, id);
            if (layoutDetailHis == null) {
                break missingId;
            }
            // Same two-step pattern as layoutDetail: find the include's root here, then let the
            // included layout's binding check its own children.
            LayoutOrderDetailHisBinding binding_layoutDetailHis = LayoutOrderDetailHisBinding.bind(layoutDetailHis);

            id = R.id.layout_detail_route_more;
            View layoutDetailRouteMore = ViewBindings.findChildViewById(rootView, id);
            if (layoutDetailRouteMore == null) {
                break missingId;
            }
            // Third and last nested binding; after this the remaining lookups are direct views
            // again.
            LayoutOrderRouteMoreBinding binding_layoutDetailRouteMore = LayoutOrderRouteMoreBinding.bind(layoutDetailRouteMore);

            id = R.id.map_surface_background;
            // No cast is applied, so only presence is checked for this ID, not the view's class.
            View mapSurfaceBackground = ViewBindings.findChildViewById(rootView, id);
            if (mapSurfaceBackground == null) {
                break missingId;
            }

            id = R.id.mapView;
            MapView mapView = (MapView) ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.navi_bottom_layout;
            CardView naviBottomLayout = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (naviBottomLayout == null) {
                break missingId;
            }

            id = R.id.navi_layout;
            ConstraintLayout naviLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (naviLayout == null) {
                break missingId;
            }

            id = R.id.naviView;
            // The navigation view and the plain map view are looked up separately; both must be
            // present in the layout for bind to succeed.
            AMapNaviView naviView = (AMapNaviView) ViewBindings.findChildViewById(rootView, id);
            if (naviView == null) {
                break missingId;
            }

            id = R.id.text_next_road_distance;
            ColorSizeTextView textNextRoadDistance = (ColorSizeTextView) ViewBindings.findChildViewById(rootView, id);
            if (textNextRoadDistance == null) {
                break missingId;
            }

            id = R.id.text_next_road_name;
            TextView textNextRoadName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textNextRoadName == null) {
                break missingId;
            }

            id = R.id.tv_date;
            ColorSizeTextView tvDate = (ColorSizeTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            ColorSizeTextView tvDistance = (ColorSizeTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tv_gps;
            TextView tvGps = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGps == null) {
                break missingId;
            }

            id = R.id.tv_join;
            ColorSizeTextView tvJoin = (ColorSizeTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvJoin == null) {
                break missingId;
            }

            id = R.id.tv_route_unavailable;
            TextView tvRouteUnavailable = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRouteUnavailable == null) {
                break missingId;
            }

            id = R.id.tv_time;
            ColorSizeTextView tvTime = (ColorSizeTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_up_address_name;
            TextView tvUpAddressName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUpAddressName == null) {
                break missingId;
            }

            id = R.id.tv_up_countdown;
            TextView tvUpCountdown = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUpCountdown == null) {
                break missingId;
            }

            id = R.id.tv_voice;
            TextView tvVoice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVoice == null) {
                break missingId;
            }

            // Reached only after all lookups succeed; the root is cast to ConstraintLayout here,
            // so a root of any other class fails with ClassCastException even though every child
            // was found.
            return new ActivityOrderDetailV2Binding((ConstraintLayout) rootView, clUpAddressLayout,
                    driveWayStub, iconNextTurnTip, ivBack, ivGps, ivLocationCurrent, ivLogo, ivMore,
                    ivRoute, ivVoice, lBack, lBottom, lUpCommit, lVoice, binding_layoutDetail,
                    binding_layoutDetailHis, binding_layoutDetailRouteMore, mapSurfaceBackground,
                    mapView, naviBottomLayout, naviLayout, naviView, textNextRoadDistance,
                    textNextRoadName, tvDate, tvDistance, tvGps, tvJoin, tvRouteUnavailable, tvTime,
                    tvUpAddressName, tvUpCountdown, tvVoice);
        }
        // Turns the numeric ID into its full resource name, in the form package:id/entry, so the
        // message names the XML ID, for instance one ending in id/tv_voice, rather than a raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException instead of returning null, so callers of bind and inflate
        // never receive a binding with absent views and must not expect a null result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
