/*
 * Binds the activity_history_common layout, exposing a background View, an ImageView, two
 * RecyclerViews and a nested title binding as final fields. inflate builds the tree and passes its
 * root to bind. bind looks up each ID under that root in order, wraps the included title view in a
 * LayoutTitleBinding, and constructs the object only if nothing is missing.
 */
package com.raldador.mapcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.mapcat.R;

public final class ActivityHistoryCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgBottom;

  /**
   * Declared ImageView despite the bg prefix, so bind throws ClassCastException if bg_days holds
   * another view class, unlike bgBottom, which accepts any View.
   */
  @NonNull
  public final ImageView bgDays;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerDays;

  private ActivityHistoryCommonBinding(@NonNull ConstraintLayout rootView, @NonNull View bgBottom,
      @NonNull ImageView bgDays, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull RecyclerView recycler, @NonNull RecyclerView recyclerDays) {
    this.rootView = rootView;
    this.bgBottom = bgBottom;
    this.bgDays = bgDays;
    this.layoutTitle = layoutTitle;
    this.recycler = recycler;
    this.recyclerDays = recyclerDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only provides LayoutParams and bind receives the
    // layout root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_history_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryCommonBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error.
    int id;
    missingId: {
      id = R.id.bg_bottom;
      View bgBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgBottom == null) {
        break missingId;
      }

      id = R.id.bg_days;
      ImageView bgDays = ViewBindings.findChildViewById(rootView, id);
      if (bgDays == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Only presence is checked here; the found view is then wrapped by LayoutTitleBinding.bind
      // before recycler and recycler_days are looked up.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler_days;
      RecyclerView recyclerDays = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDays == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all lookups have passed.
      return new ActivityHistoryCommonBinding((ConstraintLayout) rootView, bgBottom, bgDays,
          binding_layoutTitle, recycler, recyclerDays);
    }
    // The id still holds the ID of the lookup that failed; for example, a missing recycler_days
    // gives a message ending in id/recycler_days.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
