/*
 * Binds the item_main_page_location layout to typed fields: a nested ConstraintLayout, a
 * LocationItemView and three plain Views under the root ConstraintLayout. Both inflate overloads
 * delegate to bind. bind looks up each of the five children under the root and throws a
 * NullPointerException naming the first missing id, so every field of a returned binding is
 * non-null.
 */
package com.raldador.mapcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.mapcat.R;
import com.raldador.mapcat.ui.views.LocationItemView;

public final class ItemMainPageLocationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A second ConstraintLayout inside the layout, separate from rootView, which is the view
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final LocationItemView itemFirst;

    @NonNull
    public final View topMargin;

    @NonNull
    public final View viewBottomMargin;

    @NonNull
    public final View viewTopMargin;

    /**
     * Private; bind is the only caller and passes only views it has found.
     */
    private ItemMainPageLocationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContainer, @NonNull LocationItemView itemFirst,
            @NonNull View topMargin, @NonNull View viewBottomMargin, @NonNull View viewTopMargin) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.itemFirst = itemFirst;
        this.topMargin = topMargin;
        this.viewBottomMargin = viewBottomMargin;
        this.viewTopMargin = viewTopMargin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainPageLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the new root is left unattached and gets no parent-specific layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainPageLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; any attaching happens just below, so the inflater
        // returns the layout root rather than the parent.
        View root = inflater.inflate(R.layout.item_main_page_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainPageLocationBinding bind(@NonNull View rootView) {
        // Records the id being looked up so the error path can report which child is missing.
        int id;
        missingId: {
            id = R.id.cl_container;
            ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
            if (clContainer == null) {
                break missingId;
            }

            id = R.id.item_first;
            LocationItemView itemFirst = ViewBindings.findChildViewById(rootView, id);
            if (itemFirst == null) {
                break missingId;
            }

            // This id is spelled topMargin, while the neighbouring views use view_top_margin and
            // view_bottom_margin, so a layout change must keep this exact name.
            id = R.id.topMargin;
            View topMargin = ViewBindings.findChildViewById(rootView, id);
            if (topMargin == null) {
                break missingId;
            }

            id = R.id.view_bottom_margin;
            View viewBottomMargin = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomMargin == null) {
                break missingId;
            }

            id = R.id.view_top_margin;
            View viewTopMargin = ViewBindings.findChildViewById(rootView, id);
            if (viewTopMargin == null) {
                break missingId;
            }

            // Throws ClassCastException here if rootView is not itself a ConstraintLayout.
            return new ItemMainPageLocationBinding((ConstraintLayout) rootView, clContainer,
                    itemFirst, topMargin, viewBottomMargin, viewTopMargin);
        }
        // Reached only through a break; for example, a layout with cl_container but without
        // item_first reports item_first, because cl_container is checked first and passes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
