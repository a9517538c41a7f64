/*
 * Binds the bank-edit layout's fifteen child views to typed final fields in one pass. inflate
 * loads R.layout.activity_bank_edit and defers to bind. bind checks each id in a fixed order,
 * stopping at the first absent view, and only when all are present builds the binding around the
 * ConstraintLayout root. Callers get either a complete binding or a NullPointerException naming
 * the missing id.
 */
package com.valroren.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.valroren.common.view.TitleBar;
import com.valroren.framework.weights.ClearEditText;
import com.valroren.user.R;

public final class ActivityBankEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClearEditText edAccount;

  @NonNull
  public final ClearEditText edIp;

  @NonNull
  public final ClearEditText edName;

  @NonNull
  public final ShadowLayout lBind;

  @NonNull
  public final ShadowLayout lShadow;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvBankAccount;

  @NonNull
  public final AppCompatTextView tvBankCardTip;

  @NonNull
  public final AppCompatTextView tvBankIp;

  @NonNull
  public final AppCompatTextView tvBankName;

  @NonNull
  public final AppCompatTextView tvBankTitle;

  @NonNull
  public final AppCompatTextView tvBankTitle1;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final View vLineName;

  @NonNull
  public final View vStatusBar;

  /**
   * Several neighbouring parameters share a type (three ClearEditText, two ShadowLayout, six
   * AppCompatTextView), so swapping two of them in the call from bind still compiles but wires
   * fields to the wrong views.
   */
  private ActivityBankEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearEditText edAccount, @NonNull ClearEditText edIp, @NonNull ClearEditText edName,
      @NonNull ShadowLayout lBind, @NonNull ShadowLayout lShadow, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView tvBankAccount, @NonNull AppCompatTextView tvBankCardTip,
      @NonNull AppCompatTextView tvBankIp, @NonNull AppCompatTextView tvBankName,
      @NonNull AppCompatTextView tvBankTitle, @NonNull AppCompatTextView tvBankTitle1,
      @NonNull TextView tvBind, @NonNull View vLineName, @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.edAccount = edAccount;
    this.edIp = edIp;
    this.edName = edName;
    this.lBind = lBind;
    this.lShadow = lShadow;
    this.titleBar = titleBar;
    this.tvBankAccount = tvBankAccount;
    this.tvBankCardTip = tvBankCardTip;
    this.tvBankIp = tvBankIp;
    this.tvBankName = tvBankName;
    this.tvBankTitle = tvBankTitle;
    this.tvBankTitle1 = tvBankTitle1;
    this.tvBind = tvBind;
    this.vLineName = vLineName;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only shapes the root's layout params here; attaching is left to addView
    // below so the returned view is always the layout root. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_bank_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order below, so when several views are absent only the first one in this
    // order is reported; e.g. missing both ed_ip and tv_bind reports ed_ip.
    missingId: {
      id = R.id.ed_account;
      ClearEditText edAccount = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
      if (edAccount == null) {
        break missingId;
      }

      id = R.id.ed_ip;
      ClearEditText edIp = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
      if (edIp == null) {
        break missingId;
      }

      id = R.id.ed_name;
      ClearEditText edName = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.l_bind;
      ShadowLayout lBind = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (lBind == null) {
        break missingId;
      }

      id = R.id.l_shadow;
      ShadowLayout lShadow = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (lShadow == null) {
        break missingId;
      }

      // This layout uses the id title_bar, while the about layout uses titleBar; renaming the id
      // in the XML means changing this line.
      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_bank_account;
      AppCompatTextView tvBankAccount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBankAccount == null) {
        break missingId;
      }

      id = R.id.tv_bank_card_tip;
      AppCompatTextView tvBankCardTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBankCardTip == null) {
        break missingId;
      }

      id = R.id.tv_bank_ip;
      AppCompatTextView tvBankIp = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBankIp == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      AppCompatTextView tvBankName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_bank_title;
      AppCompatTextView tvBankTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBankTitle == null) {
        break missingId;
      }

      id = R.id.tv_bank_title_1;
      AppCompatTextView tvBankTitle1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBankTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      // Cast to plain TextView, unlike the AppCompatTextView fields, so the inflated class under
      // tv_bind need only be some TextView.
      TextView tvBind = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.v_line_name;
      // No cast: any view class under v_line_name is accepted; only its absence fails.
      View vLineName = ViewBindings.findChildViewById(rootView, id);
      if (vLineName == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups succeed, so a non-ConstraintLayout root
      // surfaces as ClassCastException here, after the missing-view checks.
      return new ActivityBankEditBinding((ConstraintLayout) rootView, edAccount, edIp, edName,
          lBind, lShadow, titleBar, tvBankAccount, tvBankCardTip, tvBankIp, tvBankName, tvBankTitle,
          tvBankTitle1, tvBind, vLineName, vStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
