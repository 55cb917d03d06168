/*
 * Binds the item_vip_banner layout, which has one image and two text views under a
 * ConstraintLayout root. inflate creates the view tree and passes its root to bind; bind resolves
 * the three IDs in order and builds the object only when all of them are found.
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

public final class ItemVipBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  /**
   * The title fields are plain TextViews; text is set by the code that owns the binding.
   */
  @NonNull
  public final TextView tvTitle0;

  @NonNull
  public final TextView tvTitle1;

  private ItemVipBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView tvTitle0, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvTitle0 = tvTitle0;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the root of this layout is what bind receives; a true
    // attachToParent needs a non-null parent for the explicit addView.
    View root = inflater.inflate(R.layout.item_vip_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBannerBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block early skips the constructor; id keeps the value of the lookup
    // that failed.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_title0;
      TextView tvTitle0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle0 == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      return new ItemVipBannerBinding((ConstraintLayout) rootView, ivImg, tvTitle0, tvTitle1);
    }
    // For example, a layout lacking tv_title0 gives id = R.id.tv_title0 here, so the exception
    // names that ID and tv_title1 is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
