/*
 * Gives typed access to the item_call_record layout: an icon, a time label, a tip label, minute
 * and second values with their own labels, and a ConstraintLayout Group. The inflate overloads
 * build the tree, optionally attach it to a parent, and pass it to bind. bind resolves the eight
 * required children in a fixed order and throws a NullPointerException naming the first absent
 * one. Otherwise bind returns an instance whose final fields keep those views, with getRoot giving
 * the root ConstraintLayout.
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

public final class ItemCallRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group sets visibility for every view it references, so changing groupMin
   * shows or hides all its members at once.
   */
  @NonNull
  public final Group groupMin;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvMinus;

  @NonNull
  public final TextView tvMinusTip;

  @NonNull
  public final TextView tvSeconds;

  @NonNull
  public final TextView tvSecondsTip;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so only bind creates instances, and only after it has confirmed that each view
   * argument was found.
   */
  private ItemCallRecordBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupMin,
      @NonNull ImageView ivIcon, @NonNull TextView tvMinus, @NonNull TextView tvMinusTip,
      @NonNull TextView tvSeconds, @NonNull TextView tvSecondsTip, @NonNull TextView tvTime,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.groupMin = groupMin;
    this.ivIcon = ivIcon;
    this.tvMinus = tvMinus;
    this.tvMinusTip = tvMinusTip;
    this.tvSeconds = tvSeconds;
    this.tvSecondsTip = tvSecondsTip;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is done by the explicit addView when
    // requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_call_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so the earliest absent ID wins. For example, with both tv_minus
      // and tv_time missing, the message names tv_minus.
      id = R.id.group_min;
      // The typed lookup requires this ID to belong to a Group, otherwise the assignment throws a
      // ClassCastException.
      Group groupMin = ViewBindings.findChildViewById(rootView, id);
      if (groupMin == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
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

      id = R.id.tv_seconds;
      TextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      id = R.id.tv_seconds_tip;
      TextView tvSecondsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondsTip == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a ConstraintLayout passes all eight
      // lookups and then throws a ClassCastException.
      return new ItemCallRecordBinding((ConstraintLayout) rootView, groupMin, ivIcon, tvMinus,
          tvMinusTip, tvSeconds, tvSecondsTip, tvTime, tvTip);
    }
    // Only a break reaches here. id holds the failed lookup's ID, and getResourceName expands it
    // into the package:type/name text of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
