/*
 * Binds the layout_map_location_anim layout: one child view is found by ID under a
 * ConstraintLayout root and kept alongside it. inflate creates the tree and defers to bind, which
 * reaches the private constructor only after that lookup succeeds.
 */
package com.raldador.mapcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.mapcat.R;

public final class LayoutMapLocationAnimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class under view_anim is accepted; animating it is up to
   * the caller.
   */
  @NonNull
  public final View viewAnim;

  private LayoutMapLocationAnimBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewAnim) {
    this.rootView = rootView;
    this.viewAnim = viewAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapLocationAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapLocationAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets this layout's root; a true attachToParent then calls
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_map_location_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapLocationAnimBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so a break always leaves id as R.id.view_anim.
    missingId: {
      id = R.id.view_anim;
      View viewAnim = ViewBindings.findChildViewById(rootView, id);
      if (viewAnim == null) {
        break missingId;
      }

      return new LayoutMapLocationAnimBinding((ConstraintLayout) rootView, viewAnim);
    }
    // The message holds view_anim's full resource name in "package:type/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
