/*
 * Gives typed access to the views of the activity_permission_bg_lock layout, with the title area
 * wrapped in its own LayoutTitleBinding. inflate builds the tree and passes its root to bind. bind
 * looks up btn, layout_title, ll_oppo, ll_vivo and ll_xiaomi in that order and throws a
 * NullPointerException with the resource name of the first one missing.
 */
package com.raldador.mapcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.mapcat.R;

public final class ActivityPermissionBgLockBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btn;

    /**
     * Nested binding built in bind from the view under layout_title, not a view itself.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final LinearLayout llOppo;

    @NonNull
    public final LinearLayout llVivo;

    @NonNull
    public final LinearLayout llXiaomi;

    /**
     * Private; bind invokes it only after all five lookups returned views.
     */
    private ActivityPermissionBgLockBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn,
            @NonNull LayoutTitleBinding layoutTitle, @NonNull LinearLayout llOppo, @NonNull LinearLayout llVivo,
            @NonNull LinearLayout llXiaomi) {
        this.rootView = rootView;
        this.btn = btn;
        this.layoutTitle = layoutTitle;
        this.llOppo = llOppo;
        this.llVivo = llVivo;
        this.llXiaomi = llXiaomi;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching.
     */
    @NonNull
    public static ActivityPermissionBgLockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, as addView is called on it.
     */
    @NonNull
    public static ActivityPermissionBgLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false here; attaching, when asked for, is done only by the explicit
        // addView below.
        View root = inflater.inflate(R.layout.activity_permission_bg_lock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPermissionBgLockBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.btn;
            TextView btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            id = R.id.layout_title;
            // Kept as a plain View because it is only handed to LayoutTitleBinding.bind after the
            // null check.
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

            id = R.id.ll_oppo;
            LinearLayout llOppo = ViewBindings.findChildViewById(rootView, id);
            if (llOppo == null) {
                break missingId;
            }

            id = R.id.ll_vivo;
            LinearLayout llVivo = ViewBindings.findChildViewById(rootView, id);
            if (llVivo == null) {
                break missingId;
            }

            id = R.id.ll_xiaomi;
            LinearLayout llXiaomi = ViewBindings.findChildViewById(rootView, id);
            if (llXiaomi == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityPermissionBgLockBinding((ConstraintLayout) rootView, btn, binding_layoutTitle, llOppo,
                    llVivo, llXiaomi);
        }
        // For example, with ll_vivo absent but btn, layout_title and ll_oppo present, id is
        // R.id.ll_vivo here and ll_xiaomi was never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
