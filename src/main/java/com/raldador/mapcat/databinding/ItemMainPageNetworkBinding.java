/*
 * Binds the item_main_page_network layout to typed references for its ten children, including a
 * ConstraintLayout Group, a ListSimpleItemView and several text and image views. inflate builds
 * the view tree from the layout, adds it to a parent if asked, and then hands it to bind; bind on
 * its own can also wrap a tree inflated elsewhere. bind checks the children in a fixed order and
 * stops at the first absent id with a NullPointerException carrying that id's resource name, so a
 * returned binding never holds a null field.
 */
package com.raldador.mapcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.mapcat.R;
import com.raldador.mapcat.ui.views.ListSimpleItemView;

public final class ItemMainPageNetworkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bottomSpace;

    @NonNull
    public final ConstraintLayout clContainer;

    /**
     * A ConstraintLayout Group applies its own visibility to the views it references, so changing
     * groupTop's visibility shows or hides all of them together.
     */
    @NonNull
    public final Group groupTop;

    @NonNull
    public final ImageView iconStar;

    @NonNull
    public final ListSimpleItemView itemFirst;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final TextView tvClickSeeMore;

    @NonNull
    public final TextView tvTopTip;

    @NonNull
    public final View viewBottomMargin;

    @NonNull
    public final View viewTopMargin;

    /**
     * Private; instances come only from bind, after all ten lookups have succeeded.
     */
    private ItemMainPageNetworkBinding(@NonNull ConstraintLayout rootView,
            @NonNull View bottomSpace, @NonNull ConstraintLayout clContainer,
            @NonNull Group groupTop, @NonNull ImageView iconStar,
            @NonNull ListSimpleItemView itemFirst, @NonNull ImageView ivTop,
            @NonNull TextView tvClickSeeMore, @NonNull TextView tvTopTip,
            @NonNull View viewBottomMargin, @NonNull View viewTopMargin) {
        this.rootView = rootView;
        this.bottomSpace = bottomSpace;
        this.clContainer = clContainer;
        this.groupTop = groupTop;
        this.iconStar = iconStar;
        this.itemFirst = itemFirst;
        this.ivTop = ivTop;
        this.tvClickSeeMore = tvClickSeeMore;
        this.tvTopTip = tvTopTip;
        this.viewBottomMargin = viewBottomMargin;
        this.viewTopMargin = viewTopMargin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainPageNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainPageNetworkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters here; attachToRoot false keeps
        // root as the layout's own root view.
        View root = inflater.inflate(R.layout.item_main_page_network, parent, false);
        // When this flag is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainPageNetworkBinding bind(@NonNull View rootView) {
        int id;
        // A break from any null check below skips the return and lands on the error path after
        // this block.
        missingId: {
            id = R.id.bottom_space;
            View bottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpace == null) {
                break missingId;
            }

            id = R.id.cl_container;
            ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
            if (clContainer == null) {
                break missingId;
            }

            id = R.id.group_top;
            Group groupTop = ViewBindings.findChildViewById(rootView, id);
            if (groupTop == null) {
                break missingId;
            }

            id = R.id.icon_star;
            ImageView iconStar = ViewBindings.findChildViewById(rootView, id);
            if (iconStar == null) {
                break missingId;
            }

            // The assignment enforces the custom type, so a view with this id of another class
            // causes a ClassCastException instead of the missing-id error.
            id = R.id.item_first;
            ListSimpleItemView itemFirst = ViewBindings.findChildViewById(rootView, id);
            if (itemFirst == null) {
                break missingId;
            }

            id = R.id.iv_top;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.tv_click_see_more;
            TextView tvClickSeeMore = ViewBindings.findChildViewById(rootView, id);
            if (tvClickSeeMore == null) {
                break missingId;
            }

            id = R.id.tv_top_tip;
            TextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTopTip == null) {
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

            // The cast requires the root itself to be a ConstraintLayout.
            return new ItemMainPageNetworkBinding((ConstraintLayout) rootView, bottomSpace,
                    clContainer, groupTop, iconStar, itemFirst, ivTop, tvClickSeeMore, tvTopTip,
                    viewBottomMargin, viewTopMargin);
        }
        // id still holds the value of the failed lookup; for example, if bottom_space and
        // cl_container are found but group_top is absent, the message names group_top.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
