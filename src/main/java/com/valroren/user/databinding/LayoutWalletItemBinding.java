/*
 * Wraps the layout_wallet_item layout: a ConstraintLayout root with three image views, a
 * ShadowLayout and six AppCompatTextView children. inflate inflates detached, attaches by hand
 * when asked, and passes the root to bind. bind resolves ten ids in a fixed order and either
 * builds the binding with all ten or throws, naming the first missing one. Fields are public and
 * final, so they keep the same views for the life of the binding.
 */
package com.valroren.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.valroren.user.R;

public final class LayoutWalletItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivLogo and ivServiceCancel are typed as plain ImageView while ivWalletType is
   * AppCompatImageView. Each cast in bind throws ClassCastException if the layout's view is not of
   * that type.
   */
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivServiceCancel;

  @NonNull
  public final AppCompatImageView ivWalletType;

  /**
   * ShadowLayout comes from the com.lihang library, not from AndroidX.
   */
  @NonNull
  public final ShadowLayout lShadow;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvOrderDesc;

  @NonNull
  public final AppCompatTextView tvOrderId;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvType;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private LayoutWalletItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView ivServiceCancel, @NonNull AppCompatImageView ivWalletType,
      @NonNull ShadowLayout lShadow, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvMoney, @NonNull AppCompatTextView tvOrderDesc,
      @NonNull AppCompatTextView tvOrderId, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvType) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivServiceCancel = ivServiceCancel;
    this.ivWalletType = ivWalletType;
    this.lShadow = lShadow;
    this.tvDate = tvDate;
    this.tvMoney = tvMoney;
    this.tvOrderDesc = tvOrderDesc;
    this.tvOrderId = tvOrderId;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so a given parent only lends layout params. Attaching
    // happens in the addView below, which throws NullPointerException if attachToParent is true
    // with a null parent.
    View root = inflater.inflate(R.layout.layout_wallet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run iv_logo, iv_service_cancel, iv_wallet_type and l_shadow, then the six tv_ ids;
    // id is set before each one, so a break leaves it on the missing view. For example, if
    // l_shadow is absent, the first three lookups succeed, the fourth breaks, and the message
    // names l_shadow, while the later ids are never checked.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_service_cancel;
      ImageView ivServiceCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivServiceCancel == null) {
        break missingId;
      }

      id = R.id.iv_wallet_type;
      AppCompatImageView ivWalletType = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWalletType == null) {
        break missingId;
      }

      id = R.id.l_shadow;
      ShadowLayout lShadow = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (lShadow == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_money;
      AppCompatTextView tvMoney = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_desc;
      AppCompatTextView tvOrderDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDesc == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      AppCompatTextView tvOrderId = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the root cast requires a ConstraintLayout
      // top view.
      return new LayoutWalletItemBinding((ConstraintLayout) rootView, ivLogo, ivServiceCancel,
          ivWalletType, lShadow, tvDate, tvMoney, tvOrderDesc, tvOrderId, tvStatus, tvType);
    }
    // Turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
