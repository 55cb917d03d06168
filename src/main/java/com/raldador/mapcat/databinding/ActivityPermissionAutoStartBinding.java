/*
 * Binds the activity_permission_auto_start layout to typed fields, including a nested
 * LayoutTitleBinding for the title view. inflate creates the tree and then calls bind. bind
 * searches six ids beneath the root in order and either returns a complete object or throws a
 * NullPointerException naming the first id that came back null.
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

public final class ActivityPermissionAutoStartBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btn;

    /**
     * A binding object rather than a view; bind builds it from the view found under layout_title.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final LinearLayout llHuawei;

    @NonNull
    public final LinearLayout llOppo;

    @NonNull
    public final LinearLayout llVivo;

    @NonNull
    public final LinearLayout llXiaomi;

    /**
     * Called only from bind, once the five views and the nested binding are all in hand.
     */
    private ActivityPermissionAutoStartBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn,
            @NonNull LayoutTitleBinding layoutTitle, @NonNull LinearLayout llHuawei, @NonNull LinearLayout llOppo,
            @NonNull LinearLayout llVivo, @NonNull LinearLayout llXiaomi) {
        this.rootView = rootView;
        this.btn = btn;
        this.layoutTitle = layoutTitle;
        this.llHuawei = llHuawei;
        this.llOppo = llOppo;
        this.llVivo = llVivo;
        this.llXiaomi = llXiaomi;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPermissionAutoStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, the parent must be non-null because parent.addView is called on it
     * after inflating.
     */
    @NonNull
    public static ActivityPermissionAutoStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false uses the parent only for layout params; the explicit
        // add below then runs at most once.
        View root = inflater.inflate(R.layout.activity_permission_auto_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPermissionAutoStartBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.btn;
            TextView btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            // Looked up as a plain View since it is only passed on to LayoutTitleBinding.bind.
            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // Runs after the null check, so the nested bind never receives null from here; the
            // ll_huawei to ll_xiaomi lookups start only once it has returned.
            LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

            id = R.id.ll_huawei;
            LinearLayout llHuawei = ViewBindings.findChildViewById(rootView, id);
            if (llHuawei == null) {
                break missingId;
            }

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

            // Reached only if every lookup succeeded; the cast throws ClassCastException when the
            // root is not a ConstraintLayout.
            return new ActivityPermissionAutoStartBinding((ConstraintLayout) rootView, btn, binding_layoutTitle,
                    llHuawei, llOppo, llVivo, llXiaomi);
        }
        // id is the one set right before the failed lookup, for example R.id.ll_oppo if btn,
        // layout_title and ll_huawei were found but ll_oppo was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
