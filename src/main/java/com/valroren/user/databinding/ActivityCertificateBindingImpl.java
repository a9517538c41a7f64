/*
 * Completes the certificate binding for a layout with no bound variables or expressions. The only
 * state is mDirtyFlags: invalidateAll sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is nonzero. Each read and write of the flags happens
 * under this object's lock.
 */
package com.valroren.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valroren.user.R;

public class ActivityCertificateBindingImpl extends ActivityCertificateBinding {
  /**
   * Maps each of the seven child view ids to an index from 1 to 7; static, so it is filled once
   * per class load.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags;

  static {
    sViewsWithIds.put(R.id.cl_certification_file, 1);
    sViewsWithIds.put(R.id.tv_current_version, 2);
    sViewsWithIds.put(R.id.cl_certification_business, 3);
    sViewsWithIds.put(R.id.cl_certification_trade, 4);
    sViewsWithIds.put(R.id.cl_clear_cache, 5);
    sViewsWithIds.put(R.id.tv_cache, 6);
    sViewsWithIds.put(R.id.iv_clear_cache, 7);
  }

  public ActivityCertificateBindingImpl(Object bindingComponent, View root,
      int localFieldCount, ConstraintLayout clCertificationBusiness,
      ConstraintLayout clCertificationFile, ConstraintLayout clCertificationTrade,
      ConstraintLayout clClearCache, AppCompatImageView ivClearCache, AppCompatTextView tvCache,
      AppCompatTextView tvCurrentVersion) {
    super(bindingComponent, root, localFieldCount, clCertificationBusiness, clCertificationFile, clCertificationTrade, clClearCache, ivClearCache, tvCache, tvCurrentVersion);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigned rather than OR-ed because 1L is the only flag this class ever sets.
      mDirtyFlags = 1L;
    }
    // Called after the lock is released, so a rebind can take the lock to clear the flags without
    // waiting on this method.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Reports success for any id and stores nothing; this class has no variable fields.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so a field change never triggers a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    // There are no expressions to evaluate, so clearing the flags is the whole pass;
    // hasPendingBindings stays false until the next invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
