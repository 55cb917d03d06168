/*
 * Ties the views of the item_main_page_top layout to typed fields so callers can reach them
 * directly. An instance comes from either inflate method, which builds the view tree and ends in
 * bind, or from bind on a view that is already inflated. bind finds fifteen child views by id in a
 * fixed order and builds the binding only if every one is present. Otherwise it throws a
 * NullPointerException naming the first missing id. The final fields then hold those views, and
 * getRoot returns the ConstraintLayout that contains them.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.raldador.mapcat.R;

public final class ItemMainPageTopBinding implements ViewBinding {
  /**
   * Root of the layout, reachable only through getRoot; bind fills it by casting the view it
   * receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnLocationSwitch;

  @NonNull
  public final Guideline guidelineTopText;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBg0;

  @NonNull
  public final ImageView ivBg1;

  @NonNull
  public final ImageView ivBg2;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivWifi;

  /**
   * Declared as LottieAnimationView, so the assignment in bind throws ClassCastException if the
   * layout puts a view of another class under the lottie id.
   */
  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTopTip;

  @NonNull
  public final TextView tvWifi;

  private ItemMainPageTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnLocationSwitch, @NonNull Guideline guidelineTopText,
      @NonNull ImageView ivBattery, @NonNull ImageView ivBg, @NonNull ImageView ivBg0,
      @NonNull ImageView ivBg1, @NonNull ImageView ivBg2, @NonNull ImageView ivPhone,
      @NonNull ImageView ivWifi, @NonNull LottieAnimationView lottie, @NonNull TextView tvBattery,
      @NonNull TextView tvLocation, @NonNull TextView tvPhone, @NonNull TextView tvTopTip,
      @NonNull TextView tvWifi) {
    this.rootView = rootView;
    this.btnLocationSwitch = btnLocationSwitch;
    this.guidelineTopText = guidelineTopText;
    this.ivBattery = ivBattery;
    this.ivBg = ivBg;
    this.ivBg0 = ivBg0;
    this.ivBg1 = ivBg1;
    this.ivBg2 = ivBg2;
    this.ivPhone = ivPhone;
    this.ivWifi = ivWifi;
    this.lottie = lottie;
    this.tvBattery = tvBattery;
    this.tvLocation = tvLocation;
    this.tvPhone = tvPhone;
    this.tvTopTip = tvTopTip;
    this.tvWifi = tvWifi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout attributes become no container LayoutParams and the
   * view comes back unattached.
   */
  @NonNull
  public static ItemMainPageTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainPageTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to parent
    // while returning the layout root itself, not parent.
    View root = inflater.inflate(R.layout.item_main_page_top, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainPageTopBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Labeled block: any failed lookup breaks out to the throw after it, and only a full pass
    // reaches the return inside.
    missingId: {
      // Lookups stop at the first miss. If btn_location_switch and guideline_top_text are found
      // but iv_battery is not, id still holds R.id.iv_battery at the break, and the message names
      // that resource.
      id = R.id.btn_location_switch;
      ImageView btnLocationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnLocationSwitch == null) {
        break missingId;
      }

      id = R.id.guideline_top_text;
      Guideline guidelineTopText = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopText == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg0;
      ImageView ivBg0 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg0 == null) {
        break missingId;
      }

      id = R.id.iv_bg1;
      ImageView ivBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg1 == null) {
        break missingId;
      }

      id = R.id.iv_bg2;
      ImageView ivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_wifi;
      ImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_top_tip;
      TextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      id = R.id.tv_wifi;
      TextView tvWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvWifi == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ItemMainPageTopBinding((ConstraintLayout) rootView, btnLocationSwitch,
          guidelineTopText, ivBattery, ivBg, ivBg0, ivBg1, ivBg2, ivPhone, ivWifi, lottie,
          tvBattery, tvLocation, tvPhone, tvTopTip, tvWifi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this exception, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
