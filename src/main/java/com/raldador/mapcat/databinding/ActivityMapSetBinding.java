/*
 * Holds typed references to the views of the activity_map_set layout: two option rows, each with
 * an icon and a label, plus a nested binding for a title bar. inflate produces the view tree and
 * passes its root to bind. bind resolves the child IDs in order. For the title entry it finds the
 * included view and builds a LayoutTitleBinding from it, so the title's own views are reached
 * through that object.
 */
package com.raldador.mapcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.mapcat.R;

public final class ActivityMapSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClass;

  @NonNull
  public final ImageView ivSatellite;

  /**
   * A nested binding rather than a view, so callers reach the included title bar's children
   * through it, and its root through its getRoot method.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llClassic;

  @NonNull
  public final LinearLayout llSatellite;

  @NonNull
  public final TextView tvClassic;

  @NonNull
  public final TextView tvSatellite;

  private ActivityMapSetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClass,
      @NonNull ImageView ivSatellite, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull LinearLayout llClassic, @NonNull LinearLayout llSatellite,
      @NonNull TextView tvClassic, @NonNull TextView tvSatellite) {
    this.rootView = rootView;
    this.ivClass = ivClass;
    this.ivSatellite = ivSatellite;
    this.layoutTitle = layoutTitle;
    this.llClassic = llClassic;
    this.llSatellite = llSatellite;
    this.tvClassic = tvClassic;
    this.tvSatellite = tvSatellite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. When attaching is requested, addView does it below, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_map_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapSetBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the current lookup, so a break leaves it naming the first view that was
    // not found. Later lookups are skipped.
    missingId: {
      id = R.id.iv_class;
      ImageView ivClass = ViewBindings.findChildViewById(rootView, id);
      if (ivClass == null) {
        break missingId;
      }

      id = R.id.iv_satellite;
      ImageView ivSatellite = ViewBindings.findChildViewById(rootView, id);
      if (ivSatellite == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Fetched as a plain View because it is not stored directly. It only seeds the nested
      // binding built on the next line.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested binding is built from the view with ID layout_title, not from this layout's
      // root, so its own lookups search only inside the included title layout.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.ll_classic;
      LinearLayout llClassic = ViewBindings.findChildViewById(rootView, id);
      if (llClassic == null) {
        break missingId;
      }

      id = R.id.ll_satellite;
      LinearLayout llSatellite = ViewBindings.findChildViewById(rootView, id);
      if (llSatellite == null) {
        break missingId;
      }

      id = R.id.tv_classic;
      TextView tvClassic = ViewBindings.findChildViewById(rootView, id);
      if (tvClassic == null) {
        break missingId;
      }

      id = R.id.tv_satellite;
      TextView tvSatellite = ViewBindings.findChildViewById(rootView, id);
      if (tvSatellite == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other type throws ClassCastException here, after
      // all lookups and the nested bind have succeeded.
      return new ActivityMapSetBinding((ConstraintLayout) rootView, ivClass, ivSatellite,
          binding_layoutTitle, llClassic, llSatellite, tvClassic, tvSatellite);
    }
    // Reached only through a break. Example: if ll_satellite is absent, id is R.id.ll_satellite
    // and the message ends with com.raldador.mapcat:id/ll_satellite.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
