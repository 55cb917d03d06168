/*
 * Wraps the layout_map_location_together layout and exposes its root ConstraintLayout plus three
 * nested ConstraintLayouts and five ImageViews as final fields. Either inflate overload produces
 * the view tree and then calls bind, which is also the entry point for a tree that already exists.
 * bind finds each child by ID in a fixed order and either hands all eight to the private
 * constructor or throws, naming the first ID it could not find.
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

import com.raldador.mapcat.R;

public final class LayoutMapLocationTogetherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeadContainer;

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

  @NonNull
  public final ImageView ivRedHeart;

  /**
   * Private, so callers go through bind; every argument has passed its null check by the time it
   * gets here.
   */
  private LayoutMapLocationTogetherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeadContainer, @NonNull ConstraintLayout clMy,
      @NonNull ConstraintLayout clOther, @NonNull ImageView ivMy, @NonNull ImageView ivMyBg,
      @NonNull ImageView ivOther, @NonNull ImageView ivOtherBg, @NonNull ImageView ivRedHeart) {
    this.rootView = rootView;
    this.clHeadContainer = clHeadContainer;
    this.clMy = clMy;
    this.clOther = clOther;
    this.ivMy = ivMy;
    this.ivMyBg = ivMyBg;
    this.ivOther = ivOther;
    this.ivOtherBg = ivOtherBg;
    this.ivRedHeart = ivRedHeart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapLocationTogetherBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapLocationTogetherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params suited to that parent while leaving
    // the add to this method. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_map_location_together, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapLocationTogetherBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID.
    int id;
    // If cl_head_container and cl_my resolve but cl_other does not, the break happens with id
    // equal to R.id.cl_other, and only that ID appears in the exception.
    missingId: {
      id = R.id.cl_head_container;
      ConstraintLayout clHeadContainer = ViewBindings.findChildViewById(rootView, id);
      if (clHeadContainer == null) {
        break missingId;
      }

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

      id = R.id.iv_red_heart;
      ImageView ivRedHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivRedHeart == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all eight lookups have succeeded.
      return new LayoutMapLocationTogetherBinding((ConstraintLayout) rootView, clHeadContainer,
          clMy, clOther, ivMy, ivMyBg, ivOther, ivOtherBg, ivRedHeart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
