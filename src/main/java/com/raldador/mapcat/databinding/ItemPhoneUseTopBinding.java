/*
 * Binds the item_phone_use_top layout: a chart, two background views, an image and ten text views
 * are looked up by ID under the inflated root and kept as final public fields. Control always runs
 * inflate, then bind, then the private constructor, and bind builds an object only once all
 * fourteen lookups have succeeded. The first ID that cannot be found ends binding with a
 * NullPointerException naming it, and a root that is not a ConstraintLayout ends it with a
 * ClassCastException.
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
import com.github.mikephil.charting.charts.BarChart;

public final class ItemPhoneUseTopBinding implements ViewBinding {
  /**
   * Root returned by getRoot, narrowed to ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Chart view from the MPAndroidChart library; its data and styling are set by whoever holds this
   * binding, since binding only locates it.
   */
  @NonNull
  public final BarChart barChart;

  /**
   * Both background fields are typed as plain View, so any view class in the layout under these
   * IDs satisfies the lookup.
   */
  @NonNull
  public final View bgChart;

  @NonNull
  public final View bgUnlockTimes;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView otherUnlockTimes;

  @NonNull
  public final TextView times;

  @NonNull
  public final TextView tv60min;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvHourTip;

  @NonNull
  public final TextView tvMinus;

  @NonNull
  public final TextView tvMinusTip;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTopTip;

  @NonNull
  public final TextView tvUnlockTimes;

  /**
   * Reached only from bind, after every argument has been checked for null.
   */
  private ItemPhoneUseTopBinding(@NonNull ConstraintLayout rootView, @NonNull BarChart barChart,
      @NonNull View bgChart, @NonNull View bgUnlockTimes, @NonNull ImageView ivTop,
      @NonNull TextView otherUnlockTimes, @NonNull TextView times, @NonNull TextView tv60min,
      @NonNull TextView tvHour, @NonNull TextView tvHourTip, @NonNull TextView tvMinus,
      @NonNull TextView tvMinusTip, @NonNull TextView tvTip, @NonNull TextView tvTopTip,
      @NonNull TextView tvUnlockTimes) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.bgChart = bgChart;
    this.bgUnlockTimes = bgUnlockTimes;
    this.ivTop = ivTop;
    this.otherUnlockTimes = otherUnlockTimes;
    this.times = times;
    this.tv60min = tv60min;
    this.tvHour = tvHour;
    this.tvHourTip = tvHourTip;
    this.tvMinus = tvMinus;
    this.tvMinusTip = tvMinusTip;
    this.tvTip = tvTip;
    this.tvTopTip = tvTopTip;
    this.tvUnlockTimes = tvUnlockTimes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneUseTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root has no parent-derived layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneUseTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is this layout's root, which bind needs;
    // attachToParent then adds it explicitly, and that path needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_phone_use_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneUseTopBinding bind(@NonNull View rootView) {
    int id;
    // The lookup result is cast to the declared local type when assigned, so a view with the right
    // ID but the wrong class, such as a non-BarChart under bar_chart, fails with
    // ClassCastException here rather than with the missing-view error.
    missingId: {
      id = R.id.bar_chart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.bg_chart;
      View bgChart = ViewBindings.findChildViewById(rootView, id);
      if (bgChart == null) {
        break missingId;
      }

      id = R.id.bg_unlock_times;
      View bgUnlockTimes = ViewBindings.findChildViewById(rootView, id);
      if (bgUnlockTimes == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.other_unlock_times;
      TextView otherUnlockTimes = ViewBindings.findChildViewById(rootView, id);
      if (otherUnlockTimes == null) {
        break missingId;
      }

      id = R.id.times;
      TextView times = ViewBindings.findChildViewById(rootView, id);
      if (times == null) {
        break missingId;
      }

      // id is set before each search so that a break leaves it pointing at the view that was not
      // found.
      id = R.id.tv_60min;
      TextView tv60min = ViewBindings.findChildViewById(rootView, id);
      if (tv60min == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_hour_tip;
      TextView tvHourTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHourTip == null) {
        break missingId;
      }

      id = R.id.tv_minus;
      TextView tvMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvMinus == null) {
        break missingId;
      }

      id = R.id.tv_minus_tip;
      TextView tvMinusTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMinusTip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_top_tip;
      TextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      id = R.id.tv_unlock_times;
      TextView tvUnlockTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockTimes == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout.
      return new ItemPhoneUseTopBinding((ConstraintLayout) rootView, barChart, bgChart,
          bgUnlockTimes, ivTop, otherUnlockTimes, times, tv60min, tvHour, tvHourTip, tvMinus,
          tvMinusTip, tvTip, tvTopTip, tvUnlockTimes);
    }
    // For example, if every lookup through tv_hour_tip succeeds and tv_minus returns null, id
    // equals R.id.tv_minus, and its full resource name is appended to the message; later IDs are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
