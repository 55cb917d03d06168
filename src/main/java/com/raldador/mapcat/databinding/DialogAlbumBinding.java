/*
 * Binds the dialog_album layout. The root doubles as clContainer, and bind then resolves an inner
 * container, a divider and two text views, throwing with the name of the first one missing. A
 * returned binding holds all four looked-up views plus the root.
 */
package com.raldador.mapcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.mapcat.R;

public final class DialogAlbumBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the same view as rootView; it is not searched for by ID.
     */
    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final ConstraintLayout clInner;

    @NonNull
    public final View dividerAlbum;

    @NonNull
    public final TextView tvAlbum;

    @NonNull
    public final TextView tvCamera;

    private DialogAlbumBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clInner,
            @NonNull View dividerAlbum, @NonNull TextView tvAlbum, @NonNull TextView tvCamera) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.clInner = clInner;
        this.dividerAlbum = dividerAlbum;
        this.tvAlbum = tvAlbum;
        this.tvCamera = tvCamera;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAlbumBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Runs before any ID is set, so a root that is not a ConstraintLayout throws
            // ClassCastException before any lookup; this step cannot trigger the missing-view
            // error.
            ConstraintLayout clContainer = (ConstraintLayout) rootView;

            // Every path that reaches a break has set id first, since the clContainer step above
            // involves no ID.
            id = R.id.cl_inner;
            ConstraintLayout clInner = ViewBindings.findChildViewById(rootView, id);
            if (clInner == null) {
                break missingId;
            }

            id = R.id.divider_album;
            View dividerAlbum = ViewBindings.findChildViewById(rootView, id);
            if (dividerAlbum == null) {
                break missingId;
            }

            // If tv_album and tv_camera are both absent, this check fails first and the error
            // names tv_album.
            id = R.id.tv_album;
            TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
            if (tvAlbum == null) {
                break missingId;
            }

            id = R.id.tv_camera;
            TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
            if (tvCamera == null) {
                break missingId;
            }

            return new DialogAlbumBinding((ConstraintLayout) rootView, clContainer, clInner,
                    dividerAlbum, tvAlbum, tvCamera);
        }
        // Runs only after a break; getResourceName turns the stored ID into the full name quoted
        // in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
