/*
 * Turns inflated login-module layouts into their generated binding classes for Android data
 * binding. A global layout resource id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a
 * small local id. The root view's tag is then checked against the expected layout tag, and
 * BindingMapping collects the child views that the binding constructor receives. The class also
 * answers reverse lookups from tag to layout id and from property id to name, and lists the
 * mappers of the modules this one depends on.
 */
package com.valroren.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.BindingMapping;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valroren.common.view.TitleBar;
import com.valroren.framework.weights.ClearEditText;
import com.valroren.login.databinding.ActivityLoginBindingImpl;
import com.valroren.login.databinding.ActivityPrivacyPolicyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means a
     * layout outside this module.
     */
    private static final int LAYOUT_ACTIVITYLOGIN = 1;

    private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 2;

    /**
     * Keyed by global R.layout id, valued by the local constants above; filled once in the static
     * block below.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.valroren.login.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.valroren.login.R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout id gives 0, skips the switch and ends in a null result.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A layout of this module without a tag cannot be matched to its variant, so it fails
            // loudly instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYLOGIN: {
                    // Only the exact tag string is accepted; any other tag on an activity_login
                    // view throws below.
                    if ("layout/activity_login_0".equals(tag)) {
                        // Collects 13 view slots guided by the binding's viewIndexes; slots 1
                        // through 12 are then cast to the view types the constructor expects.
                        Object[] bindings = BindingMapping.mapBindings(component, view, 13, null, ActivityLoginBindingImpl.viewIndexes);
                        ActivityLoginBindingImpl binding = new ActivityLoginBindingImpl(component, view, 0,
                                (AppCompatCheckBox) bindings[11], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[1],
                                (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[3], (EditText) bindings[8],
                                (ClearEditText) bindings[5], (ImageView) bindings[7], (ImageView) bindings[4],
                                (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[2]);
                        // The inflation tag is cleared, then the view is tied to the new binding
                        // as its root, and invalidateAll marks every expression dirty so the first
                        // bind runs in full.
                        view.setTag(null);
                        BindingMapping.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYPRIVACYPOLICY: {
                    if ("layout/activity_privacy_policy_0".equals(tag)) {
                        // Same steps with 3 slots, of which slot 1 becomes the TitleBar and slot 2
                        // the text view.
                        Object[] bindings = BindingMapping.mapBindings(component, view, 3, null, ActivityPrivacyPolicyBindingImpl.viewIndexes);
                        ActivityPrivacyPolicyBindingImpl binding = new ActivityPrivacyPolicyBindingImpl(component, view, 0,
                                (TitleBar) bindings[1], (AppCompatTextView) bindings[2]);
                        view.setTag(null);
                        BindingMapping.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before any lookup.
        if (views.length == 0) {
            return null;
        }
        // For a known layout, only the first view's tag is checked for null; in every case this
        // method returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same value as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // For example, "layout/activity_login_0" gives R.layout.activity_login; any other tag
        // gives 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids other than 0 and 1 give null, since SparseArray.get returns null for missing keys.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 4 matches the four mappers added; they are returned in the order added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.valroren.common.DataBinderMapperImpl());
        result.add(new com.valroren.framework.DataBinderMapperImpl());
        result.add(new com.valroren.main.DataBinderMapperImpl());
        return result;
    }

    /**
     * Maps property ids back to the names declared in BR, for convertBrIdToString.
     */
    public static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "stuName");
        }
    }

    /**
     * Maps each root tag string to its global layout id, the reverse of the tag check in
     * getDataBinder, for getLayoutId.
     */
    public static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/activity_login_0", com.valroren.login.R.layout.activity_login);
            sKeys.put("layout/activity_privacy_policy_0", com.valroren.login.R.layout.activity_privacy_policy);
        }
    }
}
