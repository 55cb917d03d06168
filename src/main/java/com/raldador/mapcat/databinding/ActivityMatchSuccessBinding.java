/*
 * Holds typed references to the views of the activity_match_success layout: two nested
 * ConstraintLayout panels, each with an image and a background image, plus a Lottie animation
 * view. inflate inflates the layout and passes its root to bind. bind looks up the seven child IDs
 * in order and either returns a fully populated instance or throws a NullPointerException naming
 * the first ID it cannot find.
 */
package com.raldador.mapcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.raldador.mapcat.R;

public final class ActivityMatchSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout inside the root, distinct from the rootView field.
   */
  @NonNull
  public final ConstraintLayout clMy;

  @NonNull
  public final ConstraintLayout clOther;

  @NonNull
  public final ImageView ivMy;

  @NonNull
  public final ImageView ivMyBg;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final ImageView ivOtherBg;

  /**
   * The Lottie view, resolved like the others. If the view with this ID is of another class, bind
   * throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottie;

  private ActivityMatchSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMy, @NonNull ConstraintLayout clOther,
      @NonNull ImageView ivMy, @NonNull ImageView ivMyBg, @NonNull ImageView ivOther,
      @NonNull ImageView ivOtherBg, @NonNull LottieAnimationView lottie) {
    this.rootView = rootView;
    this.clMy = clMy;
    this.clOther = clOther;
    this.ivMy = ivMy;
    this.ivMyBg = ivMyBg;
    this.ivOther = ivOther;
    this.ivOtherBg = ivOtherBg;
    this.lottie = lottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching. When attachToParent is true, the addView call below does
    // the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_match_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break carries the first missing ID to
    // the error path and leaves later IDs unchecked.
    missingId: {
      id = R.id.cl_my;
      ConstraintLayout clMy = ViewBindings.findChildViewById(rootView, id);
      if (clMy == null) {
        break missingId;
      }

      id = R.id.cl_other;
      ConstraintLayout clOther = ViewBindings.findChildViewById(rootView, id);
      if (clOther == null) {
        break missingId;
      }

      id = R.id.iv_my;
      ImageView ivMy = ViewBindings.findChildViewById(rootView, id);
      if (ivMy == null) {
        break missingId;
      }

      id = R.id.iv_my_bg;
      ImageView ivMyBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMyBg == null) {
        break missingId;
      }

      id = R.id.iv_other;
      ImageView ivOther = ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.iv_other_bg;
      ImageView ivOtherBg = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherBg == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      // The root is cast, so a layout whose top-level view is not a ConstraintLayout throws
      // ClassCastException once all lookups pass.
      return new ActivityMatchSuccessBinding((ConstraintLayout) rootView, clMy, clOther, ivMy,
          ivMyBg, ivOther, ivOtherBg, lottie);
    }
    // Reached only through a break. Example: if lottie is absent, id is R.id.lottie and the
    // message ends with com.raldador.mapcat:id/lottie.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
