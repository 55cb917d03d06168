/*
 * Binds the activity_permission_set_location_ok layout to typed fields. inflate builds the view
 * tree and passes it to bind. bind looks up four required children by ID and either returns a
 * binding that holds them with the root or throws. Callers inflate once and then read the public
 * fields; the binding keeps no other state.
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

public final class ActivityPermissionSetLocationOkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btn;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTip1;

    /**
     * Private, so every instance comes from bind, which finds all four views before this runs.
     */
    private ActivityPermissionSetLocationOkBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btn, @NonNull ImageView ivImg, @NonNull TextView tvTip,
            @NonNull TextView tvTip1) {
        this.rootView = rootView;
        this.btn = btn;
        this.ivImg = ivImg;
        this.tvTip = tvTip;
        this.tvTip1 = tvTip1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPermissionSetLocationOkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPermissionSetLocationOkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while telling the inflater not to attach lets the root take layout params
        // from parent. Attaching is done by hand below, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_permission_set_location_ok, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPermissionSetLocationOkBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID before its lookup, so when a break leaves this block, id still
        // names the view that was not found. Checks run in field order: with both tv_tip and
        // tv_tip1 absent, the error names tv_tip.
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

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_tip1;
            TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip1 == null) {
                break missingId;
            }

            return new ActivityPermissionSetLocationOkBinding((ConstraintLayout) rootView, btn,
                    ivImg, tvTip, tvTip1);
        }
        // Reached only through a break; turns the numeric ID into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
