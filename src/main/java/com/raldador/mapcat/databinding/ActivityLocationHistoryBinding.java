/*
 * Holds typed references to the views of the activity_location_history layout, including a map
 * view, two lists and an empty-state group. The inflate overloads inflate the layout and pass the
 * root to bind, and bind can also be called on a view tree that already exists. bind checks
 * fifteen child IDs in a fixed order and stops at the first missing one, throwing a
 * NullPointerException with that ID's resource name. A built instance therefore always has every
 * field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.raldador.mapcat.R;
import com.raldador.mapcat.ui.main.MainPageRecyclerView;

public final class ActivityLocationHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to this type, so the layout's top-level view
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so callers get only View methods through this field.
   */
  @NonNull
  public final View bgBottom;

  @NonNull
  public final View bgBottomMain;

  /**
   * A ConstraintLayout Group, so a visibility change on it applies to every view the layout lists
   * as its members.
   */
  @NonNull
  public final Group groupEmptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgHeadMe;

  @NonNull
  public final ImageView ivBgHeadOther;

  @NonNull
  public final ImageView ivHeadMe;

  @NonNull
  public final ImageView ivHeadOther;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final ImageView ivSelf;

  @NonNull
  public final MapView map;

  /**
   * Declared with the layout's own subclass type. If the view with this ID is some other class,
   * the assignment in bind throws ClassCastException instead of returning null.
   */
  @NonNull
  public final MainPageRecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerDays;

  @NonNull
  public final TextView tvNoData;

  /**
   * Called only from bind, after every lookup has succeeded, so no argument reaches here as null.
   */
  private ActivityLocationHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgBottom, @NonNull View bgBottomMain, @NonNull Group groupEmptyView,
      @NonNull ImageView ivBack, @NonNull ImageView ivBgHeadMe, @NonNull ImageView ivBgHeadOther,
      @NonNull ImageView ivHeadMe, @NonNull ImageView ivHeadOther, @NonNull ImageView ivNoData,
      @NonNull ImageView ivOther, @NonNull ImageView ivSelf, @NonNull MapView map,
      @NonNull MainPageRecyclerView recycler, @NonNull RecyclerView recyclerDays,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.bgBottom = bgBottom;
    this.bgBottomMain = bgBottomMain;
    this.groupEmptyView = groupEmptyView;
    this.ivBack = ivBack;
    this.ivBgHeadMe = ivBgHeadMe;
    this.ivBgHeadOther = ivBgHeadOther;
    this.ivHeadMe = ivHeadMe;
    this.ivHeadOther = ivHeadOther;
    this.ivNoData = ivNoData;
    this.ivOther = ivOther;
    this.ivSelf = ivSelf;
    this.map = map;
    this.recycler = recycler;
    this.recyclerDays = recyclerDays;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. When attaching is requested, the root is added through
    // addView instead, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_location_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before the lookup, so a break leaves id naming the first view
    // that was not found. Later IDs are not checked after a miss.
    missingId: {
      id = R.id.bg_bottom;
      // findChildViewById returns a type inferred from the assignment target, so a view of the
      // wrong class fails at this assignment rather than at a later use.
      View bgBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgBottom == null) {
        break missingId;
      }

      id = R.id.bg_bottom_main;
      View bgBottomMain = ViewBindings.findChildViewById(rootView, id);
      if (bgBottomMain == null) {
        break missingId;
      }

      id = R.id.group_empty_view;
      Group groupEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (groupEmptyView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg_head_me;
      ImageView ivBgHeadMe = ViewBindings.findChildViewById(rootView, id);
      if (ivBgHeadMe == null) {
        break missingId;
      }

      id = R.id.iv_bg_head_other;
      ImageView ivBgHeadOther = ViewBindings.findChildViewById(rootView, id);
      if (ivBgHeadOther == null) {
        break missingId;
      }

      id = R.id.iv_head_me;
      ImageView ivHeadMe = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadMe == null) {
        break missingId;
      }

      id = R.id.iv_head_other;
      ImageView ivHeadOther = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadOther == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.iv_other;
      ImageView ivOther = ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.iv_self;
      ImageView ivSelf = ViewBindings.findChildViewById(rootView, id);
      if (ivSelf == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.recycler;
      MainPageRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler_days;
      RecyclerView recyclerDays = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDays == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type throws ClassCastException here,
      // and this happens only after all fifteen lookups have passed.
      return new ActivityLocationHistoryBinding((ConstraintLayout) rootView, bgBottom, bgBottomMain,
          groupEmptyView, ivBack, ivBgHeadMe, ivBgHeadOther, ivHeadMe, ivHeadOther, ivNoData,
          ivOther, ivSelf, map, recycler, recyclerDays, tvNoData);
    }
    // Reached only through a break. Example: if every view up to iv_self is present but map is
    // missing, id is R.id.map and the message ends with com.raldador.mapcat:id/map.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
