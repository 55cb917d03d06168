/*
 * Binds the item_member_price_hor layout, giving typed access to a nested ConstraintLayout, one
 * ImageView and five TextViews under a ConstraintLayout root. Inflation goes through the
 * three-argument inflate, which hands off to bind. bind looks up seven ids in a fixed order and
 * builds the instance only when all are found. A missing view ends the lookups at once and raises
 * a NullPointerException naming that id, so no partly filled binding is ever returned.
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

public final class ItemMemberPriceHorBinding implements ViewBinding {
  /**
   * Outer root returned by getRoot; it is distinct from clContainer, which is a child found by id
   * inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivCountDown;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRmb;

  @NonNull
  public final TextView tvTypeName;

  private ItemMemberPriceHorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivCountDown,
      @NonNull TextView tvCountDown, @NonNull TextView tvDesc, @NonNull TextView tvPrice,
      @NonNull TextView tvRmb, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivCountDown = ivCountDown;
    this.tvCountDown = tvCountDown;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
    this.tvRmb = tvRmb;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberPriceHorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it directly.
   */
  @NonNull
  public static ItemMemberPriceHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_member_price_hor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberPriceHorBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // The order of checks decides which id is reported. If cl_container and iv_count_down exist
      // but tv_count_down does not, the break leaves id at R.id.tv_count_down.
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.iv_count_down;
      ImageView ivCountDown = ViewBindings.findChildViewById(rootView, id);
      if (ivCountDown == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rmb;
      TextView tvRmb = ViewBindings.findChildViewById(rootView, id);
      if (tvRmb == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // Both rootView and clContainer are ConstraintLayouts, but only rootView needs a cast here;
      // clContainer's type was already checked when its lookup result was assigned.
      return new ItemMemberPriceHorBinding((ConstraintLayout) rootView, clContainer, ivCountDown,
          tvCountDown, tvDesc, tvPrice, tvRmb, tvTypeName);
    }
    // Turns the saved id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
