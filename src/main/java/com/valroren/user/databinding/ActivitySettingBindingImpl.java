/*
 * Concrete settings binding that keeps only a one-bit dirty state: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reports it, and executeBindings clears it without writing
 * to any view. A static table gives each of the fifteen settings views a slot number.
 */
package com.valroren.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valroren.user.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    /**
     * Slots follow the static block's order, not the constructor's: cl_environment_switch gets 1,
     * while clAbout, the first constructor argument, gets 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Zero means no rebind is pending; 0x1 is the only other value set in this class.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.cl_environment_switch, 1);
        sViewsWithIds.put(R.id.tv_current_environment, 2);
        sViewsWithIds.put(R.id.iv_environment_switch, 3);
        sViewsWithIds.put(R.id.cl_about, 4);
        sViewsWithIds.put(R.id.tv_current_version, 5);
        sViewsWithIds.put(R.id.cl_notification, 6);
        sViewsWithIds.put(R.id.cl_floating_window, 7);
        sViewsWithIds.put(R.id.cl_privacy_policy, 8);
        sViewsWithIds.put(R.id.cl_thirdInfoList, 9);
        sViewsWithIds.put(R.id.cl_personInfoList, 10);
        sViewsWithIds.put(R.id.cl_certificate, 11);
        sViewsWithIds.put(R.id.cl_logoff, 12);
        sViewsWithIds.put(R.id.cl_clear_cache, 13);
        sViewsWithIds.put(R.id.tv_cache, 14);
        sViewsWithIds.put(R.id.iv_clear_cache, 15);
    }

    public ActivitySettingBindingImpl(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout clAbout, ConstraintLayout clCertificate, ConstraintLayout clClearCache,
            ConstraintLayout clEnvironmentSwitch, ConstraintLayout clFloatingWindow, ConstraintLayout clLogoff,
            ConstraintLayout clNotification, ConstraintLayout clPersonInfoList, ConstraintLayout clPrivacyPolicy,
            ConstraintLayout clThirdInfoList, AppCompatImageView ivClearCache,
            AppCompatImageView ivEnvironmentSwitch, AppCompatTextView tvCache,
            AppCompatTextView tvCurrentEnvironment, AppCompatTextView tvCurrentVersion) {
        // All fifteen views go to the base constructor positionally and in its parameter order.
        super(bindingComponent, root, localFieldCount
            , clAbout
            , clCertificate
            , clClearCache
            , clEnvironmentSwitch
            , clFloatingWindow
            , clLogoff
            , clNotification
            , clPersonInfoList
            , clPrivacyPolicy
            , clThirdInfoList
            , ivClearCache
            , ivEnvironmentSwitch
            , tvCache
            , tvCurrentEnvironment
            , tvCurrentVersion
            );
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The flag is set before the rebind is requested, and the request is made outside the
        // lock.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The read uses the same lock that invalidateAll and executeBindings hold while
            // writing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Reports any variable id as handled without keeping the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes never mark the binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
