/*
 * Wraps the item_chat_conversations layout in a view binding under a ConstraintLayout root. It
 * exposes a left and a right set of views, each made of a RelativeLayout container, an ImageView
 * icon, a content TextView and a time TextView. Both inflate overloads route through bind, which
 * resolves the eight children by id in a fixed order. It either builds the binding with all of
 * them or throws an exception naming the first one that is absent.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroren.main.R;

public final class ItemChatConversationsBinding implements ViewBinding {

    /**
     * Returned by getRoot; this is the same view passed to bind, cast to ConstraintLayout.
     */
    @NonNull

    private final ConstraintLayout rootView;

    @NonNull

    public final RelativeLayout llChatLeft;

    @NonNull

    public final RelativeLayout llChatRight;

    @NonNull

    public final ImageView rivChatLeftIcon;

    @NonNull

    public final ImageView rivChatRightIcon;

    @NonNull

    public final TextView tvChatContentLeft;

    @NonNull

    public final TextView tvChatContentRight;

    @NonNull

    public final TextView tvChatLeftTime;

    @NonNull

    public final TextView tvChatRightTime;

    /**
     * Private, so only bind creates instances, and it does so only after every one of the eight
     * lookups has found a view.
     */
    private ItemChatConversationsBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull RelativeLayout llChatLeft,
                                         @NonNull RelativeLayout llChatRight,
                                         @NonNull ImageView rivChatLeftIcon,
                                         @NonNull ImageView rivChatRightIcon,
                                         @NonNull TextView tvChatContentLeft,
                                         @NonNull TextView tvChatContentRight,
                                         @NonNull TextView tvChatLeftTime,
                                         @NonNull TextView tvChatRightTime) {
        this.rootView = rootView;
        this.llChatLeft = llChatLeft;
        this.llChatRight = llChatRight;
        this.rivChatLeftIcon = rivChatLeftIcon;
        this.rivChatRightIcon = rivChatRightIcon;
        this.tvChatContentLeft = tvChatContentLeft;
        this.tvChatContentRight = tvChatContentRight;
        this.tvChatLeftTime = tvChatLeftTime;
        this.tvChatRightTime = tvChatRightTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatConversationsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the item comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatConversationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent but false for attaching, so parent supplies layout parameters
        // and attachment happens afterwards with addView. Passing true for attachToParent with a
        // null parent throws a NullPointerException there.
        View view = inflater.inflate(R.layout.item_chat_conversations, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemChatConversationsBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when the nested checks fall through to the break
        // it still holds the id that returned null.
        int id;
        missingId:
        {
            // Lookups run in this order: left container, right container, left icon, right icon,
            // left content, right content, left time, right time. Only the first missing view is
            // reported, even if later ones are absent too.
            id = R.id.ll_chat_left;
            RelativeLayout llChatLeft = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (llChatLeft != null) {
                id = R.id.ll_chat_right;
                RelativeLayout llChatRight = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                if (llChatRight != null) {
                    id = R.id.riv_chat_left_icon;
                    ImageView rivChatLeftIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (rivChatLeftIcon != null) {
                        id = R.id.riv_chat_right_icon;
                        ImageView rivChatRightIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (rivChatRightIcon != null) {
                            id = R.id.tv_chat_content_left;
                            TextView tvChatContentLeft = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvChatContentLeft != null) {
                                id = R.id.tv_chat_content_right;
                                TextView tvChatContentRight = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvChatContentRight != null) {
                                    id = R.id.tv_chat_left_time;
                                    TextView tvChatLeftTime = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvChatLeftTime != null) {
                                        id = R.id.tv_chat_right_time;
                                        TextView tvChatRightTime = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvChatRightTime != null) {
                                            // The root cast fails with a ClassCastException if the
                                            // layout's root is not a ConstraintLayout.
                                            return new ItemChatConversationsBinding((ConstraintLayout) view, llChatLeft, llChatRight, rivChatLeftIcon, rivChatRightIcon, tvChatContentLeft, tvChatContentRight, tvChatLeftTime, tvChatRightTime);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null; a full match has already returned from
            // inside the nesting.
            break missingId;
        }
        // For example, if ll_chat_left is found but ll_chat_right is not, id holds
        // R.id.ll_chat_right and the message ends with that id's resource name from
        // getResourceName.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
