/*
 * Exposes the views of the activity_permission_set_location layout as typed fields, with the title
 * area wrapped in a nested LayoutTitleBinding. inflate builds the tree and passes its root to
 * bind. bind searches btn, iv_img, layout_title, ll_common, ll_huawei and tv_tip beneath the root
 * in that order. It either returns a full object or throws a NullPointerException naming the first
 * id that was not found.
 */
package com.raldador.mapcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.mapcat.R;

public final class ActivityPermissionSetLocationBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btn;

    @NonNull
    public final ImageView ivImg;

    /**
     * Nested binding made in bind from the view under layout_title.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final LinearLayout llCommon;

    @NonNull
    public final LinearLayout llHuawei;

    @NonNull
    public final TextView tvTip;

    /**
     * Private; reached only from bind once all six lookups have produced non-null results.
     */
    private ActivityPermissionSetLocationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn,
            @NonNull ImageView ivImg, @NonNull LayoutTitleBinding layoutTitle, @NonNull LinearLayout llCommon,
            @NonNull LinearLayout llHuawei, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.btn = btn;
        this.ivImg = ivImg;
        this.layoutTitle = layoutTitle;
        this.llCommon = llCommon;
        this.llHuawei = llHuawei;
        this.tvTip = tvTip;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflating with no parent and attachToParent false.
     */
    @NonNull
    public static ActivityPermissionSetLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, because parent.addView is called on it.
     */
    @NonNull
    public static ActivityPermissionSetLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater never adds the root itself; the add below is the
        // only one.
        View root = inflater.inflate(R.layout.activity_permission_set_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPermissionSetLocationBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.btn;
            TextView btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            id = R.id.iv_img;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.layout_title;
            // Fetched as a plain View and null-checked before LayoutTitleBinding.bind sees it.
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

            id = R.id.ll_common;
            LinearLayout llCommon = ViewBindings.findChildViewById(rootView, id);
            if (llCommon == null) {
                break missingId;
            }

            id = R.id.ll_huawei;
            LinearLayout llHuawei = ViewBindings.findChildViewById(rootView, id);
            if (llHuawei == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // All lookups passed; the cast throws ClassCastException when the root is not a
            // ConstraintLayout.
            return new ActivityPermissionSetLocationBinding((ConstraintLayout) rootView, btn, ivImg,
                    binding_layoutTitle, llCommon, llHuawei, tvTip);
        }
        // The name comes from whichever id was set last; if only tv_tip is missing, the message
        // names tv_tip's resource after five successful lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
