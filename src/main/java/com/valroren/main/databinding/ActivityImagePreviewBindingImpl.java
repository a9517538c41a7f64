/*
 * Concrete binding for the image preview layout that tracks a pending rebind with one flag word.
 * invalidateAll sets the flag and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it. No variables or observable fields are bound, so nothing else changes.
 */
package com.valroren.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.valroren.common.view.TitleBar;
import com.valroren.main.R;

public class ActivityImagePreviewBindingImpl extends ActivityImagePreviewBinding  {

    /**
     * Shared by every instance and filled once at class load, pairing each of the two view ids
     * with a small integer.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.iv_preview, 2);
    }

    public ActivityImagePreviewBindingImpl(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView ivPreview, TitleBar titleBar) {
        super(bindingComponent, root, localFieldCount, ivPreview, titleBar);
    }

    @Override
    public final void invalidateAll() {
        // mDirtyFlags is read and written under this lock, so a rebind request and a pending check
        // see the same value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Reports true for any variable id without storing a value.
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
            mDirtyFlags = 0;
        }
    }
}
