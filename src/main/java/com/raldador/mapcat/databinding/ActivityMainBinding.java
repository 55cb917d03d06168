/*
 * Holds typed references to the views of the activity_main layout: a map, a list, a permission
 * notice, an update-time view and header images. The inflate overloads inflate the layout and pass
 * its root to bind, and bind also works on an existing view tree. bind looks up the seven child
 * IDs in order and throws a NullPointerException naming the first one that is absent, so a
 * returned instance never has a null field.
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

import com.amap.api.maps.MapView;
import com.raldador.mapcat.R;
import com.raldador.mapcat.ui.main.MainPageRecyclerView;
import com.raldador.mapcat.ui.views.UpdateTimeView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgWhite;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final MapView map;

  @NonNull
  public final MainPageRecyclerView recycler;

  @NonNull
  public final TextView tvPermission;

  /**
   * Typed as the app's own view class, so a view of another class with this ID throws
   * ClassCastException in bind instead of being treated as missing.
   */
  @NonNull
  public final UpdateTimeView updateTimeView;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgWhite,
      @NonNull ImageView ivSetting, @NonNull ImageView ivVip, @NonNull MapView map,
      @NonNull MainPageRecyclerView recycler, @NonNull TextView tvPermission,
      @NonNull UpdateTimeView updateTimeView) {
    this.rootView = rootView;
    this.bgWhite = bgWhite;
    this.ivSetting = ivSetting;
    this.ivVip = ivVip;
    this.map = map;
    this.recycler = recycler;
    this.tvPermission = tvPermission;
    this.updateTimeView = updateTimeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching. Attaching, when requested, happens through addView and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so the break leaves the ID of the first view that was not
    // found. Views after a missing one are never looked up.
    missingId: {
      id = R.id.bg_white;
      ImageView bgWhite = ViewBindings.findChildViewById(rootView, id);
      if (bgWhite == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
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

      id = R.id.tv_permission;
      TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.update_time_view;
      UpdateTimeView updateTimeView = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeView == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root. Any other root type throws ClassCastException here,
      // after all seven lookups have passed.
      return new ActivityMainBinding((ConstraintLayout) rootView, bgWhite, ivSetting, ivVip, map,
          recycler, tvPermission, updateTimeView);
    }
    // Reached only through a break. Example: with tv_permission missing, id is R.id.tv_permission
    // and the message ends with com.raldador.mapcat:id/tv_permission.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
