/*
 * Binds the activity_web_com layout: an embedded title section, a progress bar and a WebView under
 * the root. inflate builds the tree, and bind resolves the three children in that order, throwing
 * with the first missing ID's resource name. The title section is wrapped in a LayoutTitleBinding
 * before the remaining lookups run.
 */
package com.raldador.mapcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.mapcat.R;

public final class ActivityWebComBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    private ActivityWebComBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutTitleBinding layoutTitle, @NonNull ProgressBar progressBar,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebComBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebComBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attached by the inflater; parent, when given, only shapes the root's layout
        // params. A true attachToParent requires a non-null parent for addView below.
        View root = inflater.inflate(R.layout.activity_web_com, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebComBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_title;
            // Null-checked before the nested bind so that a missing title section is reported
            // under layout_title; only then are progressBar and webView looked up.
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new ActivityWebComBinding((ConstraintLayout) rootView, binding_layoutTitle,
                    progressBar, webView);
        }
        // Example: with the title present but webView absent, id holds R.id.webView at the break
        // and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
