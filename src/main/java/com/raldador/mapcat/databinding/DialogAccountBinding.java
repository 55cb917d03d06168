/*
 * Binds the dialog_account layout. bind looks up a button, two edit fields, a close image and two
 * labels under the root. It exposes the root itself twice, once through getRoot and once as
 * clContainer. inflate always ends in bind, so a binding exists only when all six children were
 * found; otherwise a NullPointerException names the first missing ID.
 */
package com.raldador.mapcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.mapcat.R;

public final class DialogAccountBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btn;

    /**
     * Same object as rootView, so changes made through clContainer and through getRoot affect one
     * view.
     */
    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final EditText etAccount;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvPassword;

    private DialogAccountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn,
            @NonNull ConstraintLayout clContainer, @NonNull EditText etAccount,
            @NonNull EditText etPassword, @NonNull ImageView ivClose,
            @NonNull TextView tvAccount, @NonNull TextView tvPassword) {
        this.rootView = rootView;
        this.btn = btn;
        this.clContainer = clContainer;
        this.etAccount = etAccount;
        this.etPassword = etPassword;
        this.ivClose = ivClose;
        this.tvAccount = tvAccount;
        this.tvPassword = tvPassword;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the root take layout params from parent.
        // Attaching is done only below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAccountBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn;
            TextView btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            // The container is the root, so it has no lookup or null check and can never be the
            // reported missing ID; id still holds R.id.btn from the step before.
            ConstraintLayout clContainer = (ConstraintLayout) rootView;

            id = R.id.et_account;
            EditText etAccount = ViewBindings.findChildViewById(rootView, id);
            if (etAccount == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_account;
            TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvAccount == null) {
                break missingId;
            }

            // Checks run in field order, so with both tv_account and tv_password absent, the error
            // names tv_account.
            id = R.id.tv_password;
            TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvPassword == null) {
                break missingId;
            }

            // For any root that is not a ConstraintLayout, the earlier cast for clContainer would
            // already have thrown ClassCastException before this point.
            return new DialogAccountBinding((ConstraintLayout) rootView, btn, clContainer,
                    etAccount, etPassword, ivClose, tvAccount, tvPassword);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
