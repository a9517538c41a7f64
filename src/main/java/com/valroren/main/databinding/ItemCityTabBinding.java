/*
 * Binds the item_city_tab layout, whose root is itself a TextView, so the binding's root and its
 * cityName field are one and the same object. inflate always hands the inflated view to bind,
 * which does no child lookup by id.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valroren.main.R;

public final class ItemCityTabBinding implements ViewBinding {

    @NonNull

    private final TextView rootView;

    @NonNull

    public final TextView cityName;

    /**
     * Both arguments receive the same TextView when called from bind.
     */
    private ItemCityTabBinding(@NonNull TextView rootView, @NonNull TextView cityName) {
        this.rootView = rootView;
        this.cityName = cityName;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCityTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCityTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is false here; when attachToParent is true the view is added to parent
        // separately, which throws if parent is null.
        View view = inflater.inflate(R.layout.item_city_tab, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemCityTabBinding bind(@NonNull View view) {
        // A null view fails with a NullPointerException whose message is rootView; a root that is
        // not a TextView fails the cast below.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The root text view is also the city name view.
        TextView textView = (TextView) view;
        return new ItemCityTabBinding(textView, textView);
    }
}
