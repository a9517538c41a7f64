/*
 * Binds the popup_control_room_menu layout to typed references: a ShadowLayout root and three
 * LinearLayout children, layoutDriverAudit, layoutDriverList and layoutDriverRegister. Both
 * inflate overloads end in bind, which looks up every child by ID. Only then does bind call the
 * private constructor, so an instance never holds a null field.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.valroren.main.R;

public final class PopupControlRoomMenuBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final LinearLayout layoutDriverAudit;

  @NonNull
  public final LinearLayout layoutDriverList;

  @NonNull
  public final LinearLayout layoutDriverRegister;

  private PopupControlRoomMenuBinding(@NonNull ShadowLayout rootView,
      @NonNull LinearLayout layoutDriverAudit, @NonNull LinearLayout layoutDriverList,
      @NonNull LinearLayout layoutDriverRegister) {
    this.rootView = rootView;
    this.layoutDriverAudit = layoutDriverAudit;
    this.layoutDriverList = layoutDriverList;
    this.layoutDriverRegister = layoutDriverRegister;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupControlRoomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the inflated view stays detached and is
    // added nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupControlRoomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, because the addView below does
    // the attaching. For the same reason, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_control_room_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupControlRoomMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the first missing view.
    // For example, if the audit layout is found but layout_driver_list is not, the exception names
    // layout_driver_list and the register lookup never runs.
    missingId: {
      id = R.id.layout_driver_audit;
      LinearLayout layoutDriverAudit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDriverAudit == null) {
        break missingId;
      }

      id = R.id.layout_driver_list;
      LinearLayout layoutDriverList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDriverList == null) {
        break missingId;
      }

      id = R.id.layout_driver_register;
      LinearLayout layoutDriverRegister = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDriverRegister == null) {
        break missingId;
      }

      return new PopupControlRoomMenuBinding((ShadowLayout) rootView, layoutDriverAudit,
          layoutDriverList, layoutDriverRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
