/*
 * Binds the item_list_simple_view layout, turning its ConstraintLayout root, two RealtimeBlurView
 * layers, an ImageView and two TextViews into typed final fields. Callers either inflate the
 * layout here or pass an existing root to bind. Both routes run the same five ordered lookups and
 * throw NullPointerException naming the first absent id, so bind never returns a partly filled
 * instance.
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
import com.github.mmin18.widget.RealtimeBlurView;

public final class ItemListSimpleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RealtimeBlurView blurTvBlack;

  @NonNull
  public final RealtimeBlurView blurTvGrey;

  @NonNull
  public final ImageView ivTypeIcon;

  @NonNull
  public final TextView tvBlack;

  @NonNull
  public final TextView tvGrey;

  private ItemListSimpleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RealtimeBlurView blurTvBlack, @NonNull RealtimeBlurView blurTvGrey,
      @NonNull ImageView ivTypeIcon, @NonNull TextView tvBlack, @NonNull TextView tvGrey) {
    this.rootView = rootView;
    this.blurTvBlack = blurTvBlack;
    this.blurTvGrey = blurTvGrey;
    this.ivTypeIcon = ivTypeIcon;
    this.tvBlack = tvBlack;
    this.tvGrey = tvGrey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSimpleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes do not take effect until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSimpleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_simple_view, parent, false);
    // With attachToParent true and a null parent, this call throws NullPointerException, so a
    // caller that asks to attach must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSimpleViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // Lookups run as blur_tv_black, blur_tv_grey, iv_type_icon, tv_black, tv_grey. When several
    // are missing, only the earliest in that order is reported.
    missingId: {
      id = R.id.blur_tv_black;
      RealtimeBlurView blurTvBlack = ViewBindings.findChildViewById(rootView, id);
      if (blurTvBlack == null) {
        break missingId;
      }

      id = R.id.blur_tv_grey;
      RealtimeBlurView blurTvGrey = ViewBindings.findChildViewById(rootView, id);
      if (blurTvGrey == null) {
        break missingId;
      }

      id = R.id.iv_type_icon;
      ImageView ivTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeIcon == null) {
        break missingId;
      }

      id = R.id.tv_black;
      TextView tvBlack = ViewBindings.findChildViewById(rootView, id);
      if (tvBlack == null) {
        break missingId;
      }

      id = R.id.tv_grey;
      TextView tvGrey = ViewBindings.findChildViewById(rootView, id);
      if (tvGrey == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, which is what lets every field carry
      // NonNull.
      return new ItemListSimpleViewBinding((ConstraintLayout) rootView, blurTvBlack, blurTvGrey,
          ivTypeIcon, tvBlack, tvGrey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
