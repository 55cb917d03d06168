/*
 * Wraps one inflated item_main_page_invite layout and keeps direct references to its seventeen
 * child views, so callers can read and update them without repeated lookups. Callers either
 * inflate the layout through one of the two inflate methods or pass an existing view tree to bind.
 * Both routes end in bind, which resolves every child id in a fixed order and only then calls the
 * private constructor. A missing child stops construction with a NullPointerException naming that
 * id, so a returned binding always has every field set.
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

public final class ItemMainPageInviteBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot; it is the same view object passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as a plain View, so only View-level properties such as visibility or background can
     * be changed through it without a cast.
     */
    @NonNull
    public final View bgBottom;

    @NonNull
    public final ImageView bgTop;

    @NonNull
    public final ImageView btnMatch;

    @NonNull
    public final ImageView ivBattery;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivBg0;

    @NonNull
    public final ImageView ivBg1;

    @NonNull
    public final ImageView ivBg2;

    @NonNull
    public final ImageView ivPhone;

    @NonNull
    public final ImageView ivWifi;

    @NonNull
    public final TextView matchOther;

    @NonNull
    public final TextView matchOther1;

    @NonNull
    public final TextView otherHere;

    @NonNull
    public final TextView tvBattery;

    @NonNull
    public final TextView tvLocationMy;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvWifi;

    /**
     * Private, so an instance can only come from bind, which has already checked that none of
     * these arguments is null.
     */
    private ItemMainPageInviteBinding(@NonNull ConstraintLayout rootView, @NonNull View bgBottom,
            @NonNull ImageView bgTop, @NonNull ImageView btnMatch, @NonNull ImageView ivBattery,
            @NonNull ImageView ivBg, @NonNull ImageView ivBg0, @NonNull ImageView ivBg1,
            @NonNull ImageView ivBg2, @NonNull ImageView ivPhone, @NonNull ImageView ivWifi,
            @NonNull TextView matchOther, @NonNull TextView matchOther1, @NonNull TextView otherHere,
            @NonNull TextView tvBattery, @NonNull TextView tvLocationMy, @NonNull TextView tvPhone,
            @NonNull TextView tvWifi) {
        this.rootView = rootView;
        this.bgBottom = bgBottom;
        this.bgTop = bgTop;
        this.btnMatch = btnMatch;
        this.ivBattery = ivBattery;
        this.ivBg = ivBg;
        this.ivBg0 = ivBg0;
        this.ivBg1 = ivBg1;
        this.ivBg2 = ivBg2;
        this.ivPhone = ivPhone;
        this.ivWifi = ivWifi;
        this.matchOther = matchOther;
        this.matchOther1 = matchOther1;
        this.otherHere = otherHere;
        this.tvBattery = tvBattery;
        this.tvLocationMy = tvLocationMy;
        this.tvPhone = tvPhone;
        this.tvWifi = tvWifi;
    }

    /**
     * Returns the ConstraintLayout given to bind; a caller adds this view to a hierarchy itself
     * when the binding was inflated without attaching.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout parameters from the layout file are not
     * applied and the root stays detached until the caller adds it.
     */
    @NonNull
    public static ItemMainPageInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true with a null parent fails at addView with a
     * NullPointerException, because parent is only dereferenced in that branch.
     */
    @NonNull
    public static ItemMainPageInviteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent with attachToRoot false lets the inflater build layout parameters
        // suited to that parent while still returning the layout's own root instead of the parent.
        View root = inflater.inflate(R.layout.item_main_page_invite, parent, false);
        // Attaching here rather than inside the inflater keeps root pointing at the inflated
        // layout root, which is what bind expects.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainPageInviteBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names exactly the child that
        // was not found.
        int id;
        // Each failed lookup breaks out of this labeled block to the error path below; the block's
        // last statement returns, so control reaches that path only through a break.
        missingId: {
            // Lookups run in field order, so only the first missing child is reported; for
            // example, if bg_top and tv_wifi are both absent, the message names bg_top.
            id = R.id.bg_bottom;
            View bgBottom = ViewBindings.findChildViewById(rootView, id);
            if (bgBottom == null) {
                break missingId;
            }

            id = R.id.bg_top;
            ImageView bgTop = ViewBindings.findChildViewById(rootView, id);
            if (bgTop == null) {
                break missingId;
            }

            id = R.id.btn_match;
            ImageView btnMatch = ViewBindings.findChildViewById(rootView, id);
            if (btnMatch == null) {
                break missingId;
            }

            id = R.id.iv_battery;
            ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
            if (ivBattery == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_bg0;
            ImageView ivBg0 = ViewBindings.findChildViewById(rootView, id);
            if (ivBg0 == null) {
                break missingId;
            }

            id = R.id.iv_bg1;
            ImageView ivBg1 = ViewBindings.findChildViewById(rootView, id);
            if (ivBg1 == null) {
                break missingId;
            }

            id = R.id.iv_bg2;
            ImageView ivBg2 = ViewBindings.findChildViewById(rootView, id);
            if (ivBg2 == null) {
                break missingId;
            }

            id = R.id.iv_phone;
            ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
            if (ivPhone == null) {
                break missingId;
            }

            id = R.id.iv_wifi;
            ImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
            if (ivWifi == null) {
                break missingId;
            }

            id = R.id.match_other;
            TextView matchOther = ViewBindings.findChildViewById(rootView, id);
            if (matchOther == null) {
                break missingId;
            }

            id = R.id.match_other1;
            TextView matchOther1 = ViewBindings.findChildViewById(rootView, id);
            if (matchOther1 == null) {
                break missingId;
            }

            id = R.id.other_here;
            TextView otherHere = ViewBindings.findChildViewById(rootView, id);
            if (otherHere == null) {
                break missingId;
            }

            id = R.id.tv_battery;
            TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
            if (tvBattery == null) {
                break missingId;
            }

            id = R.id.tv_location_my;
            TextView tvLocationMy = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationMy == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_wifi;
            TextView tvWifi = ViewBindings.findChildViewById(rootView, id);
            if (tvWifi == null) {
                break missingId;
            }

            // Throws ClassCastException if the passed view is not a ConstraintLayout, even when
            // every child id was found.
            return new ItemMainPageInviteBinding((ConstraintLayout) rootView, bgBottom, bgTop,
                    btnMatch, ivBattery, ivBg, ivBg0, ivBg1, ivBg2, ivPhone, ivWifi, matchOther,
                    matchOther1, otherHere, tvBattery, tvLocationMy, tvPhone, tvWifi);
        }
        // Converts the numeric id into its resource name so the error message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
