/*
 * Exposes the views of the dialog_photo_choose layout, whose root is a ConstraintLayout. The
 * inflate overloads create the layout and always pass its root to bind. bind requires four
 * descendant views by id and throws NullPointerException naming the first absent one. Only a
 * complete lookup produces an instance, so the public fields are never null.
 */
package com.valroren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroren.common.R;

public final class DialogPhotoChooseBinding implements ViewBinding {
    /**
     * The same object that getRoot returns, distinct from the child fields that are looked up by
     * id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final ConstraintLayout clPhotoAlbum;

    @NonNull
    public final ConstraintLayout clTakePictures;

    @NonNull
    public final TextView tvCancel;

    private DialogPhotoChooseBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
            @NonNull ConstraintLayout clPhotoAlbum, @NonNull ConstraintLayout clTakePictures,
            @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.cl = cl;
        this.clPhotoAlbum = clPhotoAlbum;
        this.clTakePictures = clTakePictures;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPhotoChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPhotoChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater resolves layout params against the parent without attaching. The separate
        // addView keeps attachment optional, and a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_photo_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPhotoChooseBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so the code after the block can report which view was
        // missing. For example, if cl_photo_album is absent, the block is left before
        // cl_take_pictures is checked, and the message names cl_photo_album.
        int id;
        missingId: {
            id = R.id.cl;
            ConstraintLayout cl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (cl == null) {
                break missingId;
            }

            id = R.id.cl_photo_album;
            ConstraintLayout clPhotoAlbum = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clPhotoAlbum == null) {
                break missingId;
            }

            id = R.id.cl_take_pictures;
            ConstraintLayout clTakePictures = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clTakePictures == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            return new DialogPhotoChooseBinding((ConstraintLayout) rootView, cl, clPhotoAlbum,
                    clTakePictures, tvCancel);
        }
        // Reached only through a break, with id set to the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
