/*
 * Binds the item_location layout, which is the largest here. Besides the root ConstraintLayout it
 * resolves twenty-one children: three nested ConstraintLayout containers, a constraint Group,
 * eight ImageViews and nine TextViews. The inflate overloads produce the view tree and pass its
 * root to bind. bind walks the ids in declaration order and returns an instance only if every
 * lookup succeeds. Otherwise it raises NullPointerException carrying the resource name of the
 * first id it could not find.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.mapcat.R;

public final class ItemLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clNoDataContainer;

  @NonNull
  public final ConstraintLayout clVipContainer;

  @NonNull
  public final ImageView dashLine;

  /**
   * Setting this Group's visibility shows or hides all the views it references in the layout at
   * once.
   */
  @NonNull
  public final Group groupStart;

  @NonNull
  public final ImageView ivBuyVip;

  @NonNull
  public final ImageView ivEndIcon;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivLocationOut;

  @NonNull
  public final ImageView ivNoDataIcon;

  @NonNull
  public final ImageView ivStartIcon;

  @NonNull
  public final ImageView ivTypeIcon;

  @NonNull
  public final TextView tvBuyVip;

  @NonNull
  public final TextView tvBuyVipCheckLocation;

  @NonNull
  public final TextView tvClickSeeMore;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEndLocation;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartLocation;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTodayNoData;

  /**
   * Only stores the twenty-two references in the same order as the fields. Being private, it is
   * reached only from bind, after every lookup has passed.
   */
  private ItemLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clNoDataContainer,
      @NonNull ConstraintLayout clVipContainer, @NonNull ImageView dashLine,
      @NonNull Group groupStart, @NonNull ImageView ivBuyVip, @NonNull ImageView ivEndIcon,
      @NonNull ImageView ivLocation, @NonNull ImageView ivLocationOut,
      @NonNull ImageView ivNoDataIcon, @NonNull ImageView ivStartIcon,
      @NonNull ImageView ivTypeIcon, @NonNull TextView tvBuyVip,
      @NonNull TextView tvBuyVipCheckLocation, @NonNull TextView tvClickSeeMore,
      @NonNull TextView tvDesc, @NonNull TextView tvEndLocation, @NonNull TextView tvEndTime,
      @NonNull TextView tvStartLocation, @NonNull TextView tvStartTime,
      @NonNull TextView tvTodayNoData) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clNoDataContainer = clNoDataContainer;
    this.clVipContainer = clVipContainer;
    this.dashLine = dashLine;
    this.groupStart = groupStart;
    this.ivBuyVip = ivBuyVip;
    this.ivEndIcon = ivEndIcon;
    this.ivLocation = ivLocation;
    this.ivLocationOut = ivLocationOut;
    this.ivNoDataIcon = ivNoDataIcon;
    this.ivStartIcon = ivStartIcon;
    this.ivTypeIcon = ivTypeIcon;
    this.tvBuyVip = tvBuyVip;
    this.tvBuyVipCheckLocation = tvBuyVipCheckLocation;
    this.tvClickSeeMore = tvClickSeeMore;
    this.tvDesc = tvDesc;
    this.tvEndLocation = tvEndLocation;
    this.tvEndTime = tvEndTime;
    this.tvStartLocation = tvStartLocation;
    this.tvStartTime = tvStartTime;
    this.tvTodayNoData = tvTodayNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so inflate returns the item root
    // rather than parent, and bind receives the view it expects.
    View root = inflater.inflate(R.layout.item_location, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // Example: a layout lacking both tv_buy_vip and tv_today_no_data fails naming tv_buy_vip,
    // because that id is checked thirteenth while tv_today_no_data is checked last, twenty-first.
    missingId: {
      id = R.id.cl_container;
      // The declared local type decides what the found view is cast to. A view under cl_container
      // that is not a ConstraintLayout throws ClassCastException rather than taking the break.
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cl_no_data_container;
      ConstraintLayout clNoDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (clNoDataContainer == null) {
        break missingId;
      }

      id = R.id.cl_vip_container;
      ConstraintLayout clVipContainer = ViewBindings.findChildViewById(rootView, id);
      if (clVipContainer == null) {
        break missingId;
      }

      id = R.id.dash_line;
      ImageView dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.group_start;
      Group groupStart = ViewBindings.findChildViewById(rootView, id);
      if (groupStart == null) {
        break missingId;
      }

      id = R.id.iv_buy_vip;
      ImageView ivBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyVip == null) {
        break missingId;
      }

      id = R.id.iv_end_icon;
      ImageView ivEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEndIcon == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_location_out;
      ImageView ivLocationOut = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationOut == null) {
        break missingId;
      }

      id = R.id.iv_no_data_icon;
      ImageView ivNoDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDataIcon == null) {
        break missingId;
      }

      id = R.id.iv_start_icon;
      ImageView ivStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStartIcon == null) {
        break missingId;
      }

      id = R.id.iv_type_icon;
      ImageView ivTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeIcon == null) {
        break missingId;
      }

      id = R.id.tv_buy_vip;
      TextView tvBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyVip == null) {
        break missingId;
      }

      id = R.id.tv_buy_vip_check_location;
      TextView tvBuyVipCheckLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyVipCheckLocation == null) {
        break missingId;
      }

      id = R.id.tv_click_see_more;
      TextView tvClickSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvClickSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_end_location;
      TextView tvEndLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLocation == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_location;
      TextView tvStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLocation == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_today_no_data;
      TextView tvTodayNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayNoData == null) {
        break missingId;
      }

      // Three ConstraintLayouts, eight ImageViews and nine TextViews share types, so the compiler
      // cannot catch two of them passed in swapped order; keep this list aligned with the
      // constructor.
      return new ItemLocationBinding((ConstraintLayout) rootView, clContainer, clNoDataContainer,
          clVipContainer, dashLine, groupStart, ivBuyVip, ivEndIcon, ivLocation, ivLocationOut,
          ivNoDataIcon, ivStartIcon, ivTypeIcon, tvBuyVip, tvBuyVipCheckLocation, tvClickSeeMore,
          tvDesc, tvEndLocation, tvEndTime, tvStartLocation, tvStartTime, tvTodayNoData);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // id rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
