/*
 * Binds the item_member_price_hor_sel layout, which holds ten required child views, among them a
 * CountAnimationTextView and two nested ConstraintLayouts. The inflate methods create the view
 * tree and pass it to bind. bind finds each id in turn and constructs the binding only when all
 * ten are present. The first missing id stops the search and is named in a NullPointerException. A
 * root that is not a ConstraintLayout fails at the final cast.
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

import com.daasuu.cat.CountAnimationTextView;
import com.raldador.mapcat.R;

public final class ItemMemberPriceHorSelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivCountDown;

  @NonNull
  public final ImageView ivOriginPriceLine;

  /**
   * Typed as ConstraintLayout despite its rl prefix, so the layout must declare a ConstraintLayout
   * under this id or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rlOriginPriceContainer;

  /**
   * Declaring this type means the assignment in bind throws ClassCastException if the layout puts
   * a plain TextView under tv_anim_price.
   */
  @NonNull
  public final CountAnimationTextView tvAnimPrice;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvRmb;

  @NonNull
  public final TextView tvTypeName;

  private ItemMemberPriceHorSelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivCountDown,
      @NonNull ImageView ivOriginPriceLine,
      @NonNull ConstraintLayout rlOriginPriceContainer,
      @NonNull CountAnimationTextView tvAnimPrice, @NonNull TextView tvCountDown,
      @NonNull TextView tvDesc, @NonNull TextView tvOriginPrice, @NonNull TextView tvRmb,
      @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivCountDown = ivCountDown;
    this.ivOriginPriceLine = ivOriginPriceLine;
    this.rlOriginPriceContainer = rlOriginPriceContainer;
    this.tvAnimPrice = tvAnimPrice;
    this.tvCountDown = tvCountDown;
    this.tvDesc = tvDesc;
    this.tvOriginPrice = tvOriginPrice;
    this.tvRmb = tvRmb;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberPriceHorSelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached and lacks
    // container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberPriceHorSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root and the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.item_member_price_hor_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberPriceHorSelBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup sets id first so that, on a miss, the break carries that id out. With
    // clContainer through ivOriginPriceLine found and rl_origin_price_container absent, the error
    // names rl_origin_price_container.
    missingId: {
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

      id = R.id.iv_origin_price_line;
      ImageView ivOriginPriceLine = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginPriceLine == null) {
        break missingId;
      }

      id = R.id.rl_origin_price_container;
      ConstraintLayout rlOriginPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlOriginPriceContainer == null) {
        break missingId;
      }

      id = R.id.tv_anim_price;
      CountAnimationTextView tvAnimPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimPrice == null) {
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

      id = R.id.tv_origin_price;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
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

      // All ten views were found; the root cast is the last check before the instance exists.
      return new ItemMemberPriceHorSelBinding((ConstraintLayout) rootView, clContainer, ivCountDown,
          ivOriginPriceLine, rlOriginPriceContainer, tvAnimPrice, tvCountDown, tvDesc,
          tvOriginPrice, tvRmb, tvTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing view as this exception, never as a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
