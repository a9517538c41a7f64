/*
 * Wraps the item_added_service layout in a view binding: a LinearLayout root holding a description
 * TextView and a title TextView. Both inflate overloads end in bind. bind looks up each child by
 * id and builds the binding, or throws an exception naming the first id it cannot find.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroren.main.R;

public final class ItemAddedServiceBinding implements ViewBinding {

    @NonNull

    private final LinearLayout rootView;

    @NonNull

    public final TextView tvServiceDescription;

    @NonNull

    public final TextView tvServiceTitle;

    /**
     * Private, so instances come only from bind, which has already checked that both text views
     * exist.
     */
    private ItemAddedServiceBinding(@NonNull LinearLayout rootView,
                                    @NonNull TextView tvServiceDescription,
                                    @NonNull TextView tvServiceTitle) {
        this.rootView = rootView;
        this.tvServiceDescription = tvServiceDescription;
        this.tvServiceTitle = tvServiceTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddedServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddedServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so parent only supplies layout parameters. When
        // attachToParent is true the view is then added by hand, which throws a
        // NullPointerException if parent is null.
        View view = inflater.inflate(R.layout.item_added_service, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemAddedServiceBinding bind(@NonNull View view) {
        // id always holds the last id searched, so after the labeled block it names the missing
        // view. The description is checked before the title.
        int id;
        missingId:
        {
            id = R.id.tv_service_description;
            TextView tvServiceDescription = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvServiceDescription != null) {
                id = R.id.tv_service_title;
                TextView tvServiceTitle = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvServiceTitle != null) {
                    // The root must be a LinearLayout, or this cast throws a ClassCastException.
                    return new ItemAddedServiceBinding((LinearLayout) view, tvServiceDescription, tvServiceTitle);
                }
            }
            break missingId;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
