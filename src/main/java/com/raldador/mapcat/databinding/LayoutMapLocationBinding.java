/*
 * Inflates or wraps the layout_map_location layout and keeps typed references to its root
 * ConstraintLayout and ten child views, so callers reach them without repeated ID lookups. Both
 * inflate overloads end in bind, which resolves each child by ID once and builds the instance
 * through the private constructor. Since the fields are final, a binding keeps pointing at the
 * views it found. A tree missing any of the ten IDs makes bind throw a NullPointerException
 * instead of returning a partly filled binding.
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

public final class LayoutMapLocationBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconLocation;

  @NonNull
  public final ImageView ivBatteryBg;

  @NonNull
  public final ImageView ivBatteryRemain;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final ImageView ivIconPhoneUse;

  @NonNull
  public final ConstraintLayout llBattery;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvState;

  /**
   * Private, so only bind creates instances, and it passes in views it has already checked for
   * null.
   */
  private LayoutMapLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconLocation, @NonNull ImageView ivBatteryBg,
      @NonNull ImageView ivBatteryRemain, @NonNull ImageView ivHead, @NonNull ImageView ivHeadBg,
      @NonNull ImageView ivIconPhoneUse, @NonNull ConstraintLayout llBattery,
      @NonNull LinearLayout llTop, @NonNull TextView tvBattery, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.iconLocation = iconLocation;
    this.ivBatteryBg = ivBatteryBg;
    this.ivBatteryRemain = ivBatteryRemain;
    this.ivHead = ivHead;
    this.ivHeadBg = ivHeadBg;
    this.ivIconPhoneUse = ivIconPhoneUse;
    this.llBattery = llBattery;
    this.llTop = llTop;
    this.tvBattery = tvBattery;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in with attachToRoot false so the inflater can build layout params for it
    // without adding the view. With attachToParent true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.layout_map_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapLocationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID.
    int id;
    // The ID is set just before each lookup, so a break leaves it naming the first view not found.
    // For example, if icon_location exists but iv_battery_bg does not, id holds R.id.iv_battery_bg
    // when control reaches the throw.
    missingId: {
      id = R.id.icon_location;
      ImageView iconLocation = ViewBindings.findChildViewById(rootView, id);
      if (iconLocation == null) {
        break missingId;
      }

      id = R.id.iv_battery_bg;
      ImageView ivBatteryBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryBg == null) {
        break missingId;
      }

      id = R.id.iv_battery_remain;
      ImageView ivBatteryRemain = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryRemain == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_head_bg;
      ImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.iv_icon_phone_use;
      ImageView ivIconPhoneUse = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPhoneUse == null) {
        break missingId;
      }

      id = R.id.ll_battery;
      ConstraintLayout llBattery = ViewBindings.findChildViewById(rootView, id);
      if (llBattery == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new LayoutMapLocationBinding((ConstraintLayout) rootView, iconLocation, ivBatteryBg,
          ivBatteryRemain, ivHead, ivHeadBg, ivIconPhoneUse, llBattery, llTop, tvBattery, tvState);
    }
    // getResourceName turns the numeric ID into its resource name, so the message shows a readable
    // name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
