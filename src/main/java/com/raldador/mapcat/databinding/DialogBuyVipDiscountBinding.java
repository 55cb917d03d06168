/*
 * Binds the dialog_buy_vip_discount layout to a button, an image and the root, which also serves
 * as clContainer. inflate builds the tree, and bind either returns the filled binding or throws,
 * naming the missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.mapcat.R;

public final class DialogBuyVipDiscountBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnUse;

    /**
     * Same view as rootView, taken by casting rather than by lookup.
     */
    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final ImageView ivDiscount;

    private DialogBuyVipDiscountBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnUse, @NonNull ConstraintLayout clContainer,
            @NonNull ImageView ivDiscount) {
        this.rootView = rootView;
        this.btnUse = btnUse;
        this.clContainer = clContainer;
        this.ivDiscount = ivDiscount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBuyVipDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBuyVipDiscountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; when attachToParent is true, the root is added to parent
        // below, so parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_buy_vip_discount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBuyVipDiscountBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_use;
            TextView btnUse = ViewBindings.findChildViewById(rootView, id);
            if (btnUse == null) {
                break missingId;
            }

            // No ID lookup here, so the container can never be reported missing; a root that is
            // not a ConstraintLayout throws ClassCastException at this cast.
            ConstraintLayout clContainer = (ConstraintLayout) rootView;

            // If btn_use was found but iv_discount is not, the break below leaves id at
            // R.id.iv_discount and the message names it.
            id = R.id.iv_discount;
            ImageView ivDiscount = ViewBindings.findChildViewById(rootView, id);
            if (ivDiscount == null) {
                break missingId;
            }

            return new DialogBuyVipDiscountBinding((ConstraintLayout) rootView, btnUse, clContainer,
                    ivDiscount);
        }
        // Reached only through a break from one of the two lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
