/*
 * Holds typed references to each view with an id in the order-detail screen layout, including the
 * map and navigation views, plus three included sub-layouts held as their own binding objects.
 * inflate builds the view tree from the layout resource and passes its root to bind. bind finds
 * each child by id in a fixed order and binds the included layouts through their own bind methods.
 * It constructs the binding only once every lookup has succeeded, and otherwise throws an
 * exception naming the first id it could not find. All fields are final and set once in the
 * private constructor, so a binding always reflects the tree it was bound against.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.amap.api.navi.view.DriveWayView;
import com.amap.api.navi.view.NextTurnTipView;
import com.lihang.ShadowLayout;
import com.valroren.common.view.ColorSizeTextView;
import com.valroren.main.R;

public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it by casting the view it was given to
   * this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUpAddressLayout;

  @NonNull
  public final DriveWayView driveWayView;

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
   * Binding for an included sub-layout, built by that layout's own bind over the view with id
   * layout_detail; the next two fields are built the same way for their own ids.
   */
  @NonNull
  public final LayoutOrderDetailBinding layoutDetail;

  @NonNull
  public final LayoutOrderDetailHisBinding layoutDetailHis;

  @NonNull
  public final LayoutOrderRouteMoreBinding layoutDetailRouteMore;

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
  public final ColorSizeTextView tvTime;

  @NonNull
  public final TextView tvUpAddressName;

  @NonNull
  public final TextView tvUpCountdown;

  @NonNull
  public final TextView tvVoice;

  /**
   * Private, so instances come only from bind; it only stores each reference, and the three
   * included layouts arrive already bound as child bindings.
   */
  private ActivityOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUpAddressLayout, @NonNull DriveWayView driveWayView,
      @NonNull NextTurnTipView iconNextTurnTip, @NonNull ImageView ivBack, @NonNull ImageView ivGps,
      @NonNull ImageView ivLocationCurrent, @NonNull AppCompatImageView ivLogo,
      @NonNull ImageView ivMore, @NonNull AppCompatImageView ivRoute, @NonNull ImageView ivVoice,
      @NonNull LinearLayout lBack, @NonNull RelativeLayout lBottom, @NonNull ShadowLayout lUpCommit,
      @NonNull LinearLayout lVoice, @NonNull LayoutOrderDetailBinding layoutDetail,
      @NonNull LayoutOrderDetailHisBinding layoutDetailHis,
      @NonNull LayoutOrderRouteMoreBinding layoutDetailRouteMore, @NonNull MapView mapView,
      @NonNull CardView naviBottomLayout, @NonNull ConstraintLayout naviLayout,
      @NonNull AMapNaviView naviView, @NonNull ColorSizeTextView textNextRoadDistance,
      @NonNull TextView textNextRoadName, @NonNull ColorSizeTextView tvDate,
      @NonNull ColorSizeTextView tvDistance, @NonNull TextView tvGps,
      @NonNull ColorSizeTextView tvJoin, @NonNull ColorSizeTextView tvTime,
      @NonNull TextView tvUpAddressName, @NonNull TextView tvUpCountdown,
      @NonNull TextView tvVoice) {
    this.rootView = rootView;
    this.clUpAddressLayout = clUpAddressLayout;
    this.driveWayView = driveWayView;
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
    this.tvTime = tvTime;
    this.tvUpAddressName = tvUpAddressName;
    this.tvUpCountdown = tvUpCountdown;
    this.tvVoice = tvVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, so it is the inflated layout root when the
    // binding was created through inflate.
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and no parent supplies layout
    // params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when asked for, happens only after inflation,
    // and bind then works on the inflated root whether or not it was attached.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent; with a null parent this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The labeled block lets any failed lookup jump past the return to the exception code below,
    // with id still holding the id that was not found. For example, if cl_up_address_layout,
    // driveWayView and icon_next_turn_tip are found but iv_back is not, id equals R.id.iv_back at
    // the break, and none of the later lookups is attempted.
    missingId: {
      id = R.id.cl_up_address_layout;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. The cast relies on the layout declaring this view type, and a
      // different type throws ClassCastException instead of taking the break.
      ConstraintLayout clUpAddressLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clUpAddressLayout == null) {
        break missingId;
      }

      id = R.id.driveWayView;
      DriveWayView driveWayView = (DriveWayView) ViewBindings.findChildViewById(rootView, id);
      if (driveWayView == null) {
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
      // Looked up as a plain View with no cast. The view found is then handed to the included
      // layout's own binding class.
      View layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind propagates straight out of this method and
      // does not go through the missing-id exception at its end.
      LayoutOrderDetailBinding binding_layoutDetail = LayoutOrderDetailBinding.bind(layoutDetail);

      id = R.id.layout_detail_his;
      View layoutDetailHis = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailHis == null) {
        break missingId;
      }
      // Same pattern as layout_detail: a null lookup breaks out with this id, and a found view is
      // bound by its own binding class.
      LayoutOrderDetailHisBinding binding_layoutDetailHis = LayoutOrderDetailHisBinding.bind(layoutDetailHis);

      id = R.id.layout_detail_route_more;
      View layoutDetailRouteMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailRouteMore == null) {
        break missingId;
      }
      // This is the last included layout; the remaining lookups are plain views again.
      LayoutOrderRouteMoreBinding binding_layoutDetailRouteMore = LayoutOrderRouteMoreBinding.bind(layoutDetailRouteMore);

      // The map and navigation views are found like any other child; this method does not
      // initialise them.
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

      // Reached only after all 31 child lookups have succeeded. The root itself is cast to
      // ConstraintLayout here, so a root of another type throws ClassCastException even though
      // every child was found.
      return new ActivityOrderDetailBinding((ConstraintLayout) rootView, clUpAddressLayout,
          driveWayView, iconNextTurnTip, ivBack, ivGps, ivLocationCurrent, ivLogo, ivMore, ivRoute,
          ivVoice, lBack, lBottom, lUpCommit, lVoice, binding_layoutDetail, binding_layoutDetailHis,
          binding_layoutDetailRouteMore, mapView, naviBottomLayout, naviLayout, naviView,
          textNextRoadDistance, textNextRoadName, tvDate, tvDistance, tvGps, tvJoin, tvTime,
          tvUpAddressName, tvUpCountdown, tvVoice);
    }
    // Turns the numeric id into its full resource name. For example, a missing iv_back gives
    // "com.valroren.main:id/iv_back", in the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through break missingId, so id always names the first absent view in lookup
    // order. Nothing here catches the exception, so it propagates out of bind and out of any
    // inflate call that led here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
