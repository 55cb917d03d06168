/*
 * Binds the activity_feedback layout to typed fields, including a nested binding for the included
 * title layout, so callers reach its views directly. The inflate methods inflate the layout and
 * hand the root to bind. bind resolves each ID under that root, builds the nested binding from the
 * view at layout_title, and constructs the object only when every lookup has succeeded. A missing
 * ID ends in a NullPointerException that names it.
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

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View contentBgView;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final ImageView ivCustomService;

  /**
   * Not a view but a LayoutTitleBinding built from the view found at layout_title, so the title's
   * own views are reached through this object's fields.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final View phoneBgView;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final TextView submitText;

  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull View contentBgView, @NonNull EditText contentEdit,
      @NonNull ImageView ivCustomService, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull View phoneBgView, @NonNull EditText phoneEdit, @NonNull TextView submitText) {
    this.rootView = rootView;
    this.contentBgView = contentBgView;
    this.contentEdit = contentEdit;
    this.ivCustomService = ivCustomService;
    this.layoutTitle = layoutTitle;
    this.phoneBgView = phoneBgView;
    this.phoneEdit = phoneEdit;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies LayoutParams and the
    // returned view is the layout root that bind expects. Passing attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error.
    int id;
    missingId: {
      id = R.id.contentBgView;
      View contentBgView = ViewBindings.findChildViewById(rootView, id);
      if (contentBgView == null) {
        break missingId;
      }

      id = R.id.contentEdit;
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.iv_custom_service;
      ImageView ivCustomService = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomService == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Fetched as a plain View because only its presence is checked here; the typed wrapper is
      // built from it on the next step.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // LayoutTitleBinding.bind runs before the later lookups, so anything it throws surfaces
      // before phoneBgView, phoneEdit or submitText are checked.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.phoneBgView;
      View phoneBgView = ViewBindings.findChildViewById(rootView, id);
      if (phoneBgView == null) {
        break missingId;
      }

      id = R.id.phoneEdit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.submitText;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the ConstraintLayout cast throws
      // ClassCastException if the root is some other class.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, contentBgView, contentEdit,
          ivCustomService, binding_layoutTitle, phoneBgView, phoneEdit, submitText);
    }
    // Turns the id kept from the failed step into its resource name; for example, a missing
    // submitText yields a message ending in id/submitText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
