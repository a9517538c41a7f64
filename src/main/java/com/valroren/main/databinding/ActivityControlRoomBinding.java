/*
 * Binds the activity_control_room layout to typed references for its eight required child views.
 * Both inflate overloads build the layout unattached, add its root to the parent only on request,
 * and then pass it to bind. bind resolves the children by ID in a fixed order, from the driver
 * menu icon to the view pager, and stops at the first missing one with an exception naming its
 * resource. When every lookup succeeds it builds the binding from the ConstraintLayout root and
 * the eight children, all exposed as public fields.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lihang.ShadowLayout;
import com.valroren.common.view.TitleBar;
import com.valroren.main.R;

/**
 * @noinspection ALL
 */
public final class ActivityControlRoomBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind requires the layout's top-level view to be a ConstraintLayout
   * because it casts the view it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDriverMenu;

  @NonNull
  public final ShadowLayout lBottom;

  @NonNull
  public final ShadowLayout lDriverList;

  @NonNull
  public final ShadowLayout lRoll;

  @NonNull
  public final TabLayout tabIndex;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityControlRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDriverMenu, @NonNull ShadowLayout lBottom,
      @NonNull ShadowLayout lDriverList, @NonNull ShadowLayout lRoll, @NonNull TabLayout tabIndex,
      @NonNull TitleBar titleBar, @NonNull TextView tvGo, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivDriverMenu = ivDriverMenu;
    this.lBottom = lBottom;
    this.lDriverList = lDriverList;
    this.lRoll = lRoll;
    this.tabIndex = tabIndex;
    this.titleBar = titleBar;
    this.tvGo = tvGo;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityControlRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root carries no parent layout params until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityControlRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately keeps the returned view the layout root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_control_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityControlRoomBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, on a miss, it identifies exactly which view was absent.
    int id;
    // Each null result breaks out of this block, and a full run returns from inside it, so falling
    // out of the block means a required view is missing.
    missingId: {
      id = R.id.iv_driver_menu;
      ImageView ivDriverMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDriverMenu == null) {
        break missingId;
      }

      id = R.id.l_bottom;
      ShadowLayout lBottom = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (lBottom == null) {
        break missingId;
      }

      id = R.id.l_driver_list;
      ShadowLayout lDriverList = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (lDriverList == null) {
        break missingId;
      }

      id = R.id.l_roll;
      ShadowLayout lRoll = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (lRoll == null) {
        break missingId;
      }

      id = R.id.tab_index;
      TabLayout tabIndex = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabIndex == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException for any root type other than ConstraintLayout.
      return new ActivityControlRoomBinding((ConstraintLayout) rootView, ivDriverMenu, lBottom,
          lDriverList, lRoll, tabIndex, titleBar, tvGo, viewPager);
    }
    // For example, if l_roll is missing, the first three lookups pass and the fourth breaks out
    // with id equal to R.id.l_roll, which is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
