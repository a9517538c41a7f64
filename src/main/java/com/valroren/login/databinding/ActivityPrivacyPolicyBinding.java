/*
 * Holds the title bar and content text view of the privacy policy layout. It builds the binding
 * either by inflating R.layout.activity_privacy_policy through ViewDataBinding.inflateInternal or
 * by attaching to a view inflated from it. The short overloads forward to the deprecated ones with
 * a null component, so every path ends in one of two inherited calls carrying the same layout id.
 */
package com.valroren.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroren.common.view.TitleBar;
import com.valroren.login.R;

@SuppressWarnings("unchecked")
public abstract class ActivityPrivacyPolicyBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final AppCompatTextView tvContent;

    /**
     * Stores the views handed in by the concrete subclass; the first three arguments go unchanged
     * to ViewDataBinding.
     */
    public ActivityPrivacyPolicyBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TitleBar titleBar, AppCompatTextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.tvContent = tvContent;
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the Object-component overload, so the layout is inflated with no parent and
        // is not attached.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivityPrivacyPolicyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_privacy_policy, null, false, component);
    }

    public static ActivityPrivacyPolicyBinding bind(@NonNull View view) {
        // The view must come from this layout, since the layout id decides which binding comes
        // back and the cast below relies on it.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityPrivacyPolicyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_privacy_policy, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityPrivacyPolicyBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPrivacyPolicyBinding)bind(component, view, R.layout.activity_privacy_policy);
    }
}
