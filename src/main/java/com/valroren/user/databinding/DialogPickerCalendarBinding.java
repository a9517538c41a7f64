/*
 * Gives typed access to the views of the dialog_picker_calendar layout through the data-binding
 * base class: a CalendarView, the ConstraintLayout root, two text views and two plain views. Each
 * static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one
 * layout id. The overloads without a component pass null for it.
 */
package com.valroren.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroren.user.R;

public abstract class DialogPickerCalendarBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvComplete;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Fields are set once here, after the base constructor has taken the component, root and local
   * field count. The class is abstract, so a concrete subclass supplies these views.
   */
  public DialogPickerCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendarView, ConstraintLayout clRoot, AppCompatTextView tvCancel,
      AppCompatTextView tvComplete, View viewLine1, View viewLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.clRoot = clRoot;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @NonNull
  public static DialogPickerCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // A bare null matches only the two-argument overload that takes a component. So this inflates
    // with no parent, does not attach, and uses no component.
    return inflate(inflater, null);
  }

  @NonNull
  public static DialogPickerCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component to the four-argument overload, so only the parent and attach choice
    // come from the caller.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static DialogPickerCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_picker_calendar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogPickerCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_picker_calendar, null, false, component);
  }

  public static DialogPickerCalendarBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static DialogPickerCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from dialog_picker_calendar, the layout id passed to the base
    // bind.
    return (DialogPickerCalendarBinding)bind(component, view, R.layout.dialog_picker_calendar);
  }
}
