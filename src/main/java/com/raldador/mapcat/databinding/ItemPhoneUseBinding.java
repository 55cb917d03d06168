/*
 * Binds the item_phone_use layout by inflating it, or by taking a root that is already inflated,
 * then looking up nine required child views by ID and holding them in final public fields beside
 * the root. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor, so no instance exists with an unresolved view. If any ID is absent, binding stops
 * with a NullPointerException that names the first one missing.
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

public final class ItemPhoneUseBinding implements ViewBinding {
  /**
   * Root of the bound layout, handed back by getRoot; bind casts the given view to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dashLine;

  /**
   * ConstraintLayout Groups hold no children themselves; setting a Group's visibility applies it
   * to the views the Group references in the layout.
   */
  @NonNull
  public final Group groupBottom;

  @NonNull
  public final Group groupTop;

  @NonNull
  public final ImageView ivIconLock;

  @NonNull
  public final ImageView ivIconUse;

  @NonNull
  public final TextView otherLockPhone;

  @NonNull
  public final TextView otherUnlockPhone;

  @NonNull
  public final TextView tvLockTime;

  @NonNull
  public final TextView tvUseTime;

  private ItemPhoneUseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dashLine,
      @NonNull Group groupBottom, @NonNull Group groupTop, @NonNull ImageView ivIconLock,
      @NonNull ImageView ivIconUse, @NonNull TextView otherLockPhone,
      @NonNull TextView otherUnlockPhone, @NonNull TextView tvLockTime,
      @NonNull TextView tvUseTime) {
    this.rootView = rootView;
    this.dashLine = dashLine;
    this.groupBottom = groupBottom;
    this.groupTop = groupTop;
    this.ivIconLock = ivIconLock;
    this.ivIconUse = ivIconUse;
    this.otherLockPhone = otherLockPhone;
    this.otherUnlockPhone = otherUnlockPhone;
    this.tvLockTime = tvLockTime;
    this.tvUseTime = tvUseTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneUseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a container; the
    // caller sets them or adds the view elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in every case so that bind receives the layout's own root
    // rather than the parent; attaching is then done by hand, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_phone_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneUseBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so when a lookup returns null and breaks out of the
    // block, id still holds that view's ID; lookups run in field order, so only the first missing
    // view is reported.
    missingId: {
      id = R.id.dash_line;
      ImageView dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.group_bottom;
      Group groupBottom = ViewBindings.findChildViewById(rootView, id);
      if (groupBottom == null) {
        break missingId;
      }

      id = R.id.group_top;
      Group groupTop = ViewBindings.findChildViewById(rootView, id);
      if (groupTop == null) {
        break missingId;
      }

      id = R.id.iv_icon_lock;
      ImageView ivIconLock = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLock == null) {
        break missingId;
      }

      id = R.id.iv_icon_use;
      ImageView ivIconUse = ViewBindings.findChildViewById(rootView, id);
      if (ivIconUse == null) {
        break missingId;
      }

      id = R.id.other_lock_phone;
      TextView otherLockPhone = ViewBindings.findChildViewById(rootView, id);
      if (otherLockPhone == null) {
        break missingId;
      }

      id = R.id.other_unlock_phone;
      TextView otherUnlockPhone = ViewBindings.findChildViewById(rootView, id);
      if (otherUnlockPhone == null) {
        break missingId;
      }

      id = R.id.tv_lock_time;
      TextView tvLockTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLockTime == null) {
        break missingId;
      }

      id = R.id.tv_use_time;
      TextView tvUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when every child was
      // found.
      return new ItemPhoneUseBinding((ConstraintLayout) rootView, dashLine, groupBottom, groupTop,
          ivIconLock, ivIconUse, otherLockPhone, otherUnlockPhone, tvLockTime, tvUseTime);
    }
    // For example, if dash_line and group_bottom resolve but group_top does not, id is
    // R.id.group_top here, and getResourceName turns it into its "package:type/entry" form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
