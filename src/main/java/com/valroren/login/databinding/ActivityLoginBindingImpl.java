/*
 * Concrete login binding that declares no layout variables, so its binding cycle only sets and
 * clears a dirty flag.
 */
package com.valroren.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valroren.framework.weights.ClearEditText;
import com.valroren.login.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * Maps each view id of the login layout to a fixed index, from 1 for cl_bg to 12 for tv_login.
     */
    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.cl_bg, 1);viewIndexes.put(R.id.tv_title, 2);viewIndexes.put(R.id.cl_phone, 3);viewIndexes.put(R.id.iv_phone, 4);viewIndexes.put(R.id.et_phone, 5);viewIndexes.put(R.id.cl_code, 6);viewIndexes.put(R.id.iv_code, 7);viewIndexes.put(R.id.et_code, 8);viewIndexes.put(R.id.tv_get, 9);viewIndexes.put(R.id.cl_agreement, 10);viewIndexes.put(R.id.cb_agreement, 11);viewIndexes.put(R.id.tv_login, 12);  }

    public ActivityLoginBindingImpl(Object bindingComponent, View root, int localFieldCount, AppCompatCheckBox cbAgreement, ConstraintLayout clAgreement, ConstraintLayout clBg, ConstraintLayout clCode, ConstraintLayout clPhone, EditText etCode, ClearEditText etPhone, ImageView ivCode, ImageView ivPhone, AppCompatTextView tvGet, AppCompatTextView tvLogin, AppCompatTextView tvTitle) {
        super(bindingComponent, root, localFieldCount, cbAgreement, clAgreement, clBg, clCode, clPhone, etCode, etPhone, ivCode, ivPhone, tvGet, tvLogin, tvTitle);
    }

    @Override
    public final void executeBindings() {
        // There are no expressions to evaluate, so running bindings only clears the flag. The lock
        // is the same monitor used by invalidateAll and hasPendingBindings, so all three see one
        // consistent value of the long.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, such as the 1 written by invalidateAll, reports pending work
            // until executeBindings clears it.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Marks the binding dirty before asking the runtime for a rebind, so the scheduled
            // pass finds work pending.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ignores both arguments and reports true for any variable id.
        return true;
    }

    // dirty flag
    public long mDirtyFlags;
}
