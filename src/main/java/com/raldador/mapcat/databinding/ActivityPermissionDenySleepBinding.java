/*
 * Binds the activity_permission_deny_sleep layout's button, title area and two LinearLayouts to
 * typed fields. inflate creates the tree and calls bind. bind searches btn, layout_title, ll_vivo
 * and ll_xiaomi under the root in that order, wraps the title view in a LayoutTitleBinding, and
 * throws a NullPointerException naming the first id it does not find.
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

public final class ActivityPermissionDenySleepBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btn;

    /**
     * Holds the nested binding that bind creates from the view under layout_title.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final LinearLayout llVivo;

    @NonNull
    public final LinearLayout llXiaomi;

    /**
     * Used only by bind, after every lookup succeeded.
     */
    private ActivityPermissionDenySleepBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn,
            @NonNull LayoutTitleBinding layoutTitle, @NonNull LinearLayout llVivo, @NonNull LinearLayout llXiaomi) {
        this.rootView = rootView;
        this.btn = btn;
        this.layoutTitle = layoutTitle;
        this.llVivo = llVivo;
        this.llXiaomi = llXiaomi;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPermissionDenySleepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Setting attachToParent to true calls parent.addView, so it needs a non-null parent.
     */
    @NonNull
    public static ActivityPermissionDenySleepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot false means the root is added to the parent only by the explicit
        // call below, never twice.
        View root = inflater.inflate(R.layout.activity_permission_deny_sleep, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPermissionDenySleepBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.btn;
            TextView btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            id = R.id.layout_title;
            // Only checked for null and handed to LayoutTitleBinding.bind, so no narrower type is
            // needed.
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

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

            // Throws ClassCastException if the root given to bind is not a ConstraintLayout.
            return new ActivityPermissionDenySleepBinding((ConstraintLayout) rootView, btn, binding_layoutTitle,
                    llVivo, llXiaomi);
        }
        // If btn is missing, id is still R.id.btn and no later lookup ran.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
