/*
 * Concrete calendar-picker binding that binds no variables and observes no fields, so its only
 * state is dirtyFlags. invalidateAll marks it dirty and requests a rebind, executeBindings just
 * clears it, and hasPendingBindings reports whether it is non-zero. Every access to it holds this
 * object's lock.
 */
package com.valroren.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CalendarView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valroren.user.R;

public class DialogPickerCalendarBindingImpl extends DialogPickerCalendarBinding {

    /**
     * Maps the five child view ids to indexes 1 to 5; clRoot has no entry.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.calendarView, 1);
        viewIdToIndex.put(R.id.view_line1, 2);
        viewIdToIndex.put(R.id.tv_cancel, 3);
        viewIdToIndex.put(R.id.view_line2, 4);
        viewIdToIndex.put(R.id.tv_complete, 5);
    }

    /**
     * Zero means nothing is pending; invalidateAll sets it to 1.
     */
    public long dirtyFlags;

    public DialogPickerCalendarBindingImpl(
        Object bindingComponent, View root, int localFieldCount,
        CalendarView calendarView, ConstraintLayout clRoot,
        AppCompatTextView tvCancel, AppCompatTextView tvComplete,
        View viewLine1, View viewLine2
    ) {
        super(bindingComponent, root, localFieldCount,
            calendarView, clRoot, tvCancel,
            tvComplete, viewLine1, viewLine2);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted, although nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change ever asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to bind, running the bindings only clears the pending mark.
            this.dirtyFlags = 0L;
        }
    }
}
