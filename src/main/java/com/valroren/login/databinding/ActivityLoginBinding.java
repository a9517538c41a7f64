/*
 * Holds typed references to the twelve views of the login layout. It builds the binding in one of
 * two ways: by inflating R.layout.activity_login through ViewDataBinding.inflateInternal, or by
 * attaching to a view already inflated from that layout. The short overloads forward to the
 * deprecated ones with a null component, so every path ends in one of two inherited calls carrying
 * that layout id.
 */
package com.valroren.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroren.framework.weights.ClearEditText;
import com.valroren.login.R;

@SuppressWarnings("unchecked")
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox cbAgreement;

    @NonNull
    public final ConstraintLayout clAgreement;

    @NonNull
    public final ConstraintLayout clBg;

    @NonNull
    public final ConstraintLayout clCode;

    @NonNull
    public final ConstraintLayout clPhone;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final ClearEditText etPhone;

    @NonNull
    public final ImageView ivCode;

    @NonNull
    public final ImageView ivPhone;

    @NonNull
    public final AppCompatTextView tvGet;

    @NonNull
    public final AppCompatTextView tvLogin;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Takes views already found by the concrete subclass. The first three arguments go unchanged
     * to ViewDataBinding, and each view is stored in its same-named final field without any check.
     */
    public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatCheckBox cbAgreement, ConstraintLayout clAgreement, ConstraintLayout clBg,
        ConstraintLayout clCode, ConstraintLayout clPhone, EditText etCode, ClearEditText etPhone,
        ImageView ivCode, ImageView ivPhone, AppCompatTextView tvGet, AppCompatTextView tvLogin,
        AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbAgreement = cbAgreement;
        this.clAgreement = clAgreement;
        this.clBg = clBg;
        this.clCode = clCode;
        this.clPhone = clPhone;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.ivCode = ivCode;
        this.ivPhone = ivPhone;
        this.tvGet = tvGet;
        this.tvLogin = tvLogin;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the two-argument overload whose second parameter is an Object component. The
        // layout is therefore inflated with no parent and left unattached, and the caller must add
        // the returned root itself.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    public static ActivityLoginBinding bind(@NonNull View view) {
        // The view must be the root of a login layout inflation, because the inherited bind is
        // given this layout id and the cast below depends on the result matching it.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes root and attachToRoot through unchanged, so whether the view is attached is
        // decided by the layout inflater.
        return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
