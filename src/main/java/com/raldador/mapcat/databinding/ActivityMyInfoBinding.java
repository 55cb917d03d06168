/*
 * Keeps typed references to the views of the activity_my_info layout. An instance comes either
 * from inflate, which creates the tree and passes its root to bind, or from bind on an existing
 * tree. bind looks up eight ids in order beneath the root and constructs the object only when each
 * one is found; otherwise it throws a NullPointerException carrying the resource name of the first
 * absent id. All fields are final and assigned once in the private constructor.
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

public final class ActivityMyInfoBinding implements ViewBinding {

    /**
     * The root handed to bind, returned unchanged by getRoot; the views in the public fields all
     * sit beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivEditHeadImg;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final ImageView ivHeadBg;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvLoginType;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVersion;

    /**
     * Only bind calls this, and only after each lookup produced a non-null view.
     */
    private ActivityMyInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivEditHeadImg, @NonNull ImageView ivHead, @NonNull ImageView ivHeadBg,
            @NonNull TextView tvId, @NonNull TextView tvLoginType, @NonNull TextView tvTitle,
            @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivEditHeadImg = ivEditHeadImg;
        this.ivHead = ivHead;
        this.ivHeadBg = ivHeadBg;
        this.tvId = tvId;
        this.tvLoginType = tvLoginType;
        this.tvTitle = tvTitle;
        this.tvVersion = tvVersion;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument inflate with a null parent and attachToParent false.
     */
    @NonNull
    public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Setting attachToParent to true needs a non-null parent, since parent.addView is then called
     * on it directly.
     */
    @NonNull
    public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent goes to the inflater only for layout params; attaching is done separately
        // below, so it happens only when requested.
        View root = inflater.inflate(R.layout.activity_my_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order of lookups fixes which id is reported: if tv_id and tv_version are both absent,
     * the break happens at tv_id and its name ends up in the message.
     */
    @NonNull
    public static ActivityMyInfoBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_edit_head_img;
            ImageView ivEditHeadImg = ViewBindings.findChildViewById(rootView, id);
            if (ivEditHeadImg == null) {
                break missingId;
            }

            id = R.id.iv_head;
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_head_bg;
            ImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadBg == null) {
                break missingId;
            }

            id = R.id.tv_id;
            TextView tvId = ViewBindings.findChildViewById(rootView, id);
            if (tvId == null) {
                break missingId;
            }

            id = R.id.tv_login_type;
            TextView tvLoginType = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginType == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a ConstraintLayout; any other type
            // throws ClassCastException here, after all lookups have passed.
            return new ActivityMyInfoBinding((ConstraintLayout) rootView, ivBack, ivEditHeadImg, ivHead, ivHeadBg,
                    tvId, tvLoginType, tvTitle, tvVersion);
        }
        // id still holds the value set just before the failed lookup, so the name always matches
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
