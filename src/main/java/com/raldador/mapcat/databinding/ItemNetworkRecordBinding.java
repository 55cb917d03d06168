/*
 * Binds the item_network_record layout: a ConstraintLayout root holding three plain Views, two
 * ImageViews and two TextViews. Either inflate method builds the tree and hands it to bind. bind
 * looks up the seven ids in order and returns a binding only if all exist; otherwise it throws a
 * NullPointerException with the first missing id's name.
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

public final class ItemNetworkRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under bg_view satisfies bind; only its absence fails.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivTypeIcon;

  /**
   * line0 and line1 are separate required ids; a layout with only one of them fails in bind.
   */
  @NonNull
  public final View line0;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvNetName;

  @NonNull
  public final TextView tvTime;

  private ItemNetworkRecordBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivTypeIcon, @NonNull View line0,
      @NonNull View line1, @NonNull TextView tvNetName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.ivIcon = ivIcon;
    this.ivTypeIcon = ivTypeIcon;
    this.line0 = line0;
    this.line1 = line1;
    this.tvNetName = tvNetName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNetworkRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container LayoutParams are applied and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNetworkRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_network_record, parent, false);
    if (attachToParent) {
      // parent is used here without a null check, so attachToParent true requires a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNetworkRecordBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run from bg_view to tv_time. If every view exists except line1, id is R.id.line1
      // at the break and that name ends up in the message.
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_type_icon;
      ImageView ivTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeIcon == null) {
        break missingId;
      }

      id = R.id.line0;
      View line0 = ViewBindings.findChildViewById(rootView, id);
      if (line0 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_net_name;
      TextView tvNetName = ViewBindings.findChildViewById(rootView, id);
      if (tvNetName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ItemNetworkRecordBinding((ConstraintLayout) rootView, bgView, ivIcon, ivTypeIcon,
          line0, line1, tvNetName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
