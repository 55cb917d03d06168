/*
 * Exposes the views of the dialog_privacy layout as typed final fields: a background container,
 * agree and deny buttons, a close icon, a ScrollView with content text, a tip label and an anchor
 * view. inflate builds the tree and passes it to bind. bind looks up each child in a fixed order
 * and throws a NullPointerException with the resource name of the first absent ID. getRoot returns
 * the ConstraintLayout root, which is also stored as clContainer.
 */
package com.raldador.mapcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.mapcat.R;

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgView;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnDeny;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View viewAnchor;

  private DialogPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgView, @NonNull TextView btnAgree, @NonNull TextView btnDeny,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivClose,
      @NonNull ScrollView scrollView, @NonNull TextView tvContent, @NonNull TextView tvTip,
      @NonNull View viewAnchor) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.btnAgree = btnAgree;
    this.btnDeny = btnDeny;
    // clContainer receives the cast root, so it is identical to rootView rather than a separately
    // found child.
    this.clContainer = clContainer;
    this.ivClose = ivClose;
    this.scrollView = scrollView;
    this.tvContent = tvContent;
    this.tvTip = tvTip;
    this.viewAnchor = viewAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets layout params be generated for it while the view stays detached. The
    // following addView attaches it only when attachToParent is true, in which case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bg_view;
      // Unlike clContainer, this ConstraintLayout is found by ID among the root's children. It
      // must be of that class, or the typed assignment throws a ClassCastException.
      ConstraintLayout bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.btn_agree;
      TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_deny;
      TextView btnDeny = ViewBindings.findChildViewById(rootView, id);
      if (btnDeny == null) {
        break missingId;
      }

      // The cast comes after three successful lookups, so a root that is not a ConstraintLayout is
      // reported by a ClassCastException, not by the missing-view message.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The R constant uses the camel-case name scrollView, unlike the snake-case IDs around it,
      // so the reference must keep that exact spelling.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_anchor;
      // Typed as a plain View, so any widget with this ID satisfies the check.
      View viewAnchor = ViewBindings.findChildViewById(rootView, id);
      if (viewAnchor == null) {
        break missingId;
      }

      return new DialogPrivacyBinding((ConstraintLayout) rootView, bgView, btnAgree, btnDeny,
          clContainer, ivClose, scrollView, tvContent, tvTip, viewAnchor);
    }
    // Reached only after a break. For example, a layout lacking both tv_tip and view_anchor yields
    // a message naming tv_tip, the earlier lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
