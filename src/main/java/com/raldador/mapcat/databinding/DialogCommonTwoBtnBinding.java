/*
 * Gives typed access to the dialog_common_two_btn layout: a deny button, an OK button, a close
 * icon and a title inside a ConstraintLayout root. The inflate overloads build the tree,
 * optionally attach it, and then always go through bind. bind checks each required child in a
 * fixed order and throws a NullPointerException naming the first absent ID. When every child is
 * found, bind stores the views in final fields that stay fixed for the life of the instance.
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

public final class DialogCommonTwoBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDeny;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  private DialogCommonTwoBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDeny, @NonNull TextView btnOk, @NonNull ConstraintLayout clContainer,
      @NonNull ImageView ivClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDeny = btnDeny;
    this.btnOk = btnOk;
    // Holds the same ConstraintLayout that getRoot returns, because the root is cast once and
    // passed in twice.
    this.clContainer = clContainer;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonTwoBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonTwoBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching
    // stays under the control of attachToParent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_common_two_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonTwoBtnBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, so the message reports the earliest missing ID. For example,
      // with both btn_ok and tv_title absent it names btn_ok, because the break happens before
      // tv_title is checked.
      id = R.id.btn_deny;
      TextView btnDeny = ViewBindings.findChildViewById(rootView, id);
      if (btnDeny == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // No lookup is done here, because the container is the root itself. A root of any other
      // class throws a ClassCastException after both buttons have been found.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCommonTwoBtnBinding((ConstraintLayout) rootView, btnDeny, btnOk, clContainer,
          ivClose, tvTitle);
    }
    // Only a break reaches this line, since a successful bind returns from inside the labeled
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
