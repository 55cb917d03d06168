/*
 * Binds the item_location1 layout, handing out its ConstraintLayout root and eleven children as
 * final fields. The children are four ImageViews, a plain divider View, a constraint Group and
 * five TextViews for the description and the start and end times and locations. inflate builds the
 * view tree and delegates to bind. bind checks each id in turn inside a labelled block and breaks
 * out on the first miss; the remembered id is then turned into a resource name for the exception.
 * A caller holding an instance can therefore use every field without null checks.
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

public final class ItemLocation1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dashLine;

  /**
   * Declared as plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * A Group draws nothing itself. Changing its visibility changes that of every view it references
   * in the layout.
   */
  @NonNull
  public final Group groupBottom;

  @NonNull
  public final ImageView ivEndIcon;

  @NonNull
  public final ImageView ivStartIcon;

  @NonNull
  public final ImageView ivTypeIcon;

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

  private ItemLocation1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView dashLine,
      @NonNull View divider, @NonNull Group groupBottom, @NonNull ImageView ivEndIcon,
      @NonNull ImageView ivStartIcon, @NonNull ImageView ivTypeIcon, @NonNull TextView tvDesc,
      @NonNull TextView tvEndLocation, @NonNull TextView tvEndTime,
      @NonNull TextView tvStartLocation, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.dashLine = dashLine;
    this.divider = divider;
    this.groupBottom = groupBottom;
    this.ivEndIcon = ivEndIcon;
    this.ivStartIcon = ivStartIcon;
    this.ivTypeIcon = ivTypeIcon;
    this.tvDesc = tvDesc;
    this.tvEndLocation = tvEndLocation;
    this.tvEndTime = tvEndTime;
    this.tvStartLocation = tvStartLocation;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocation1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root is detached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocation1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_location1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocation1Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // Example: if dash_line and tv_desc were both missing, the block breaks at the very first
    // check with id set to R.id.dash_line, so only dash_line appears in the message.
    missingId: {
      id = R.id.dash_line;
      ImageView dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group_bottom;
      // findChildViewById is generic in its return type, so a view of another class under this id
      // fails here with ClassCastException instead of coming back as null.
      Group groupBottom = ViewBindings.findChildViewById(rootView, id);
      if (groupBottom == null) {
        break missingId;
      }

      id = R.id.iv_end_icon;
      ImageView ivEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEndIcon == null) {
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

      // Arguments must follow the constructor's parameter order. Four are ImageViews and five are
      // TextViews, so swapping two of the same type would still compile but would bind the wrong
      // view to a field.
      return new ItemLocation1Binding((ConstraintLayout) rootView, dashLine, divider, groupBottom,
          ivEndIcon, ivStartIcon, ivTypeIcon, tvDesc, tvEndLocation, tvEndTime, tvStartLocation,
          tvStartTime);
    }
    // Reached only through a break, with id holding the first absent view's identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
