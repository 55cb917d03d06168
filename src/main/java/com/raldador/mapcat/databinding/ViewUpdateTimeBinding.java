/*
 * Binds the view_update_time layout: a ConstraintLayout root containing a ConstraintLayout, an
 * ImageView and a TextView, each found by ID and stored in a final field. inflate builds the tree
 * and passes it to bind, which looks up the three IDs in order. bind either builds the binding or
 * throws NullPointerException naming the first missing ID.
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

public final class ViewUpdateTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivTypeIcon;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Private; bind supplies the views after checking each one for null.
   */
  private ViewUpdateTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull ImageView ivTypeIcon,
      @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.ivTypeIcon = ivTypeIcon;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpdateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpdateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to here; with attachToParent true it
    // must not be null.
    View root = inflater.inflate(R.layout.view_update_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpdateTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID.
    int id;
    // For a tree that has cl_main but not iv_type_icon, the break leaves id at R.id.iv_type_icon,
    // so tv_update_time is never looked up.
    missingId: {
      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.iv_type_icon;
      ImageView ivTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeIcon == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // All three lookups have succeeded here; the cast still throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ViewUpdateTimeBinding((ConstraintLayout) rootView, clMain, ivTypeIcon,
          tvUpdateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
