/*
 * Concrete privacy policy binding with no layout variables, so its binding cycle only sets and
 * clears a dirty flag.
 */
package com.valroren.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.valroren.common.view.TitleBar;
import com.valroren.login.R;

public class ActivityPrivacyPolicyBindingImpl extends ActivityPrivacyPolicyBinding {

    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        // Gives title_bar index 1 and tv_content index 2.
        viewIndexes.put(R.id.title_bar, 1);viewIndexes.put(R.id.tv_content, 2);  }

    public ActivityPrivacyPolicyBindingImpl(Object bindingComponent, View root,
        int localFieldCount, TitleBar titleBar, AppCompatTextView tvContent) {
        super(bindingComponent, root, localFieldCount, titleBar, tvContent);
    }

    @Override
    public final void executeBindings() {
        // There is nothing to evaluate, so clearing the flag under the binding's monitor is the
        // whole update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from a call to invalidateAll until the next executeBindings.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets the flag before requesting a rebind, so the scheduled pass sees pending work.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing the value.
        return true;
    }

    // dirty flag
    public long mDirtyFlags;
}
