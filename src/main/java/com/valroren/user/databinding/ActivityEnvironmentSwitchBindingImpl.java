/*
 * Concrete binding for the environment switch layout that declares no variables and observes no
 * fields, so its rebind cycle only sets and clears one dirty flag. invalidateAll raises the flag
 * and asks for a rebind, hasPendingBindings tests it, and executeBindings resets it. All three
 * touch dirtyFlags only inside synchronized(this), so a change made on one thread is seen on the
 * others.
 */
package com.valroren.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.valroren.user.R;

public class ActivityEnvironmentSwitchBindingImpl extends ActivityEnvironmentSwitchBinding {
  /**
   * Filled once at class load, mapping each view id of the layout to a position from 1 to 9. The
   * order differs from the constructor's parameter order.
   */
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();

  static {
    viewIdToIndex.put(R.id.tv_package_environment, 1);
    viewIdToIndex.put(R.id.tv_current_environment, 2);
    viewIdToIndex.put(R.id.tv_current_key, 3);
    viewIdToIndex.put(R.id.rg_environment, 4);
    viewIdToIndex.put(R.id.rb_debug_environment, 5);
    viewIdToIndex.put(R.id.rb_uat_environment, 6);
    viewIdToIndex.put(R.id.rb_release_environment, 7);
    viewIdToIndex.put(R.id.tv_selected_key, 8);
    viewIdToIndex.put(R.id.btn_save_environment, 9);
  }

  /**
   * 0x1 means a full rebind is pending and 0 means nothing is pending; it is read and written only
   * under the instance lock.
   */
  public long dirtyFlags;

  public ActivityEnvironmentSwitchBindingImpl(Object component, View view, int dirtyIndex,
      MaterialButton btnSaveEnvironment, AppCompatRadioButton rbDebugEnvironment,
      AppCompatRadioButton rbReleaseEnvironment, AppCompatRadioButton rbUatEnvironment,
      RadioGroup rgEnvironment, AppCompatTextView tvCurrentEnvironment,
      AppCompatTextView tvCurrentKey, AppCompatTextView tvPackageEnvironment,
      AppCompatTextView tvSelectedKey) {
    super(component, view, dirtyIndex, btnSaveEnvironment, rbDebugEnvironment, rbReleaseEnvironment, rbUatEnvironment, rgEnvironment, tvCurrentEnvironment, tvCurrentKey, tvPackageEnvironment, tvSelectedKey);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Answers true for any variable id and stores nothing, since this binding holds no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
