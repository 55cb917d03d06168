/*
 * Binds the item_main_page_phone_use layout to thirteen typed child references under a root
 * ConstraintLayout, including a GradientRingView, several TextViews and plain background Views.
 * Both inflate overloads funnel into bind, which resolves each id in a fixed sequence and builds
 * the binding only after all of them are found. The first absent id ends bind with a
 * NullPointerException that carries the id's resource name, so a constructed binding never holds a
 * null reference.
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
import com.raldador.mapcat.ui.views.GradientRingView;

public final class ItemMainPagePhoneUseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bgLeft;

    /**
     * Typed as a plain View, like bgLockTime and bgScreen, so only View-level properties are
     * available through it without a cast.
     */
    @NonNull
    public final View bgLockNum;

    @NonNull
    public final View bgLockTime;

    @NonNull
    public final View bgScreen;

    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final ImageView ivTop;

    /**
     * Typed as GradientRingView, so the lookup in bind requires the view with id pie_chart to be
     * that class or a subclass.
     */
    @NonNull
    public final GradientRingView pieChart;

    @NonNull
    public final TextView tvEndLocation;

    @NonNull
    public final TextView tvLockNum;

    @NonNull
    public final TextView tvLockTime;

    @NonNull
    public final TextView tvRecentLockTime;

    @NonNull
    public final TextView tvScreen;

    @NonNull
    public final TextView tvTopTip;

    /**
     * Private, so callers cannot build a binding from views that were never checked; bind passes
     * only non-null lookups.
     */
    private ItemMainPagePhoneUseBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView bgLeft, @NonNull View bgLockNum, @NonNull View bgLockTime,
            @NonNull View bgScreen, @NonNull ConstraintLayout clContainer,
            @NonNull ImageView ivTop, @NonNull GradientRingView pieChart,
            @NonNull TextView tvEndLocation, @NonNull TextView tvLockNum,
            @NonNull TextView tvLockTime, @NonNull TextView tvRecentLockTime,
            @NonNull TextView tvScreen, @NonNull TextView tvTopTip) {
        this.rootView = rootView;
        this.bgLeft = bgLeft;
        this.bgLockNum = bgLockNum;
        this.bgLockTime = bgLockTime;
        this.bgScreen = bgScreen;
        this.clContainer = clContainer;
        this.ivTop = ivTop;
        this.pieChart = pieChart;
        this.tvEndLocation = tvEndLocation;
        this.tvLockNum = tvLockNum;
        this.tvLockTime = tvLockTime;
        this.tvRecentLockTime = tvRecentLockTime;
        this.tvScreen = tvScreen;
        this.tvTopTip = tvTopTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root given to bind; a caller that inflated without attaching must add this
        // view to a hierarchy itself.
        return rootView;
    }

    @NonNull
    public static ItemMainPagePhoneUseBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the root's layout parameters from the layout
        // file are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainPagePhoneUseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the result is the layout's root; parent only shapes
        // its layout parameters.
        View root = inflater.inflate(R.layout.item_main_page_phone_use, parent, false);
        // A true flag with a null parent fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainPagePhoneUseBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it identifies the child that was not
        // found.
        int id;
        // Any null check below breaks out of this labeled block, skipping the return and reaching
        // the error path.
        missingId: {
            id = R.id.bg_left;
            ImageView bgLeft = ViewBindings.findChildViewById(rootView, id);
            if (bgLeft == null) {
                break missingId;
            }

            id = R.id.bg_lock_num;
            View bgLockNum = ViewBindings.findChildViewById(rootView, id);
            if (bgLockNum == null) {
                break missingId;
            }

            id = R.id.bg_lock_time;
            View bgLockTime = ViewBindings.findChildViewById(rootView, id);
            if (bgLockTime == null) {
                break missingId;
            }

            id = R.id.bg_screen;
            View bgScreen = ViewBindings.findChildViewById(rootView, id);
            if (bgScreen == null) {
                break missingId;
            }

            id = R.id.cl_container;
            ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
            if (clContainer == null) {
                break missingId;
            }

            id = R.id.iv_top;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            // The assignment casts to GradientRingView, so a view with this id of another type
            // throws ClassCastException rather than the missing-id error.
            id = R.id.pie_chart;
            GradientRingView pieChart = ViewBindings.findChildViewById(rootView, id);
            if (pieChart == null) {
                break missingId;
            }

            id = R.id.tv_end_location;
            TextView tvEndLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvEndLocation == null) {
                break missingId;
            }

            id = R.id.tv_lock_num;
            TextView tvLockNum = ViewBindings.findChildViewById(rootView, id);
            if (tvLockNum == null) {
                break missingId;
            }

            id = R.id.tv_lock_time;
            TextView tvLockTime = ViewBindings.findChildViewById(rootView, id);
            if (tvLockTime == null) {
                break missingId;
            }

            id = R.id.tv_recent_lock_time;
            TextView tvRecentLockTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRecentLockTime == null) {
                break missingId;
            }

            id = R.id.tv_screen;
            TextView tvScreen = ViewBindings.findChildViewById(rootView, id);
            if (tvScreen == null) {
                break missingId;
            }

            id = R.id.tv_top_tip;
            TextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTopTip == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout, even when all
            // thirteen children were found.
            return new ItemMainPagePhoneUseBinding((ConstraintLayout) rootView, bgLeft, bgLockNum,
                    bgLockTime, bgScreen, clContainer, ivTop, pieChart, tvEndLocation, tvLockNum,
                    tvLockTime, tvRecentLockTime, tvScreen, tvTopTip);
        }
        // Because lookups stop at the first failure, only one missing child is reported; for
        // example, a layout missing both iv_top and tv_screen reports iv_top, which is checked
        // earlier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
