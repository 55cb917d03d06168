/*
 * Binds the activity_push_set layout. bind resolves a background view, an embedded title section,
 * a switch and two text views under the root, and wraps the title section in its own
 * LayoutTitleBinding. If an ID cannot be found, it fails with the name of the first one. Both
 * inflate overloads end in bind, so an instance always holds every view.
 */
package com.raldador.mapcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.mapcat.R;

public final class ActivityPushSetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bg;

    /**
     * Holds a nested binding rather than a raw view, so the title's children are reached through
     * this object.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final SwitchCompat pushSwitch;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvPush;

    private ActivityPushSetBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
            @NonNull LayoutTitleBinding layoutTitle, @NonNull SwitchCompat pushSwitch,
            @NonNull TextView tvDesc, @NonNull TextView tvPush) {
        this.rootView = rootView;
        this.bg = bg;
        this.layoutTitle = layoutTitle;
        this.pushSwitch = pushSwitch;
        this.tvDesc = tvDesc;
        this.tvPush = tvPush;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPushSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPushSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; attaching happens afterwards, only when asked. A true
        // attachToParent with a null parent therefore fails at addView.
        View root = inflater.inflate(R.layout.activity_push_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPushSetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bg;
            View bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.layout_title;
            // Fetched as a plain View because only its presence is checked here.
            // LayoutTitleBinding.bind runs on it only after the null check, so the nested bind
            // never receives null.
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

            id = R.id.push_switch;
            SwitchCompat pushSwitch = ViewBindings.findChildViewById(rootView, id);
            if (pushSwitch == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_push;
            TextView tvPush = ViewBindings.findChildViewById(rootView, id);
            if (tvPush == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new ActivityPushSetBinding((ConstraintLayout) rootView, bg, binding_layoutTitle,
                    pushSwitch, tvDesc, tvPush);
        }
        // Example: if only push_switch is absent, bg and layout_title pass, id holds
        // R.id.push_switch at the break, and the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
