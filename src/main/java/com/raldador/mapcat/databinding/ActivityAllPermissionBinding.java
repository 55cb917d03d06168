/*
 * Holds direct, typed references to the views of the activity_all_permission layout, so callers
 * can reach them without their own findViewById calls. An instance comes from one of the inflate
 * methods, which inflate the layout and pass its root to bind, or from bind directly when the view
 * tree already exists. bind looks up every required ID under the root and builds the object
 * through the private constructor only when all of them are present. The fields are final and are
 * set once, and getRoot returns the same root view that was bound.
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

/**
 * Implements ViewBinding, so code that only knows the interface can still get the root view
 * through getRoot.
 */
public final class ActivityAllPermissionBinding implements ViewBinding {
  /**
   * Holds the root that bind received, after the cast to ConstraintLayout; bind throws
   * ClassCastException before construction if the root is any other class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods such as setVisibility or setBackground are available
   * here without a cast; the same holds for the other bg fields.
   */
  @NonNull
  public final View bgAutoStart;

  @NonNull
  public final View bgAutoStartHighlight;

  @NonNull
  public final View bgLocation;

  @NonNull
  public final View bgLocationHighlight;

  @NonNull
  public final View bgLock;

  @NonNull
  public final View bgLockHighlight;

  @NonNull
  public final View bgSleep;

  @NonNull
  public final View bgSleepHighlight;

  /**
   * Declared as TextView, so text and click listeners go through the TextView API; bind throws
   * ClassCastException if the view at btn_all_open is not a TextView or subclass.
   */
  @NonNull
  public final TextView btnAllOpen;

  /**
   * A ConstraintLayout Group: setting its visibility or elevation applies it to every view it
   * references in the layout, so one call shows or hides that whole set.
   */
  @NonNull
  public final Group groupAutoStart;

  @NonNull
  public final Group groupLocation;

  @NonNull
  public final Group groupLock;

  @NonNull
  public final Group groupLockBar;

  @NonNull
  public final Group groupSleep;

  @NonNull
  public final Group groupSleepBar;

  /**
   * The ImageView fields from here through ivStepSleep must hold an ImageView or subclass at their
   * IDs, because the lookup result is cast to the declared type on assignment.
   */
  @NonNull
  public final ImageView handAutoStart;

  @NonNull
  public final ImageView handLocation;

  @NonNull
  public final ImageView handLock;

  @NonNull
  public final ImageView handSleep;

  @NonNull
  public final ImageView ivAutoStartArrow;

  @NonNull
  public final ImageView ivLocationArrow;

  @NonNull
  public final ImageView ivLockArrow;

  @NonNull
  public final ImageView ivSleepArrow;

  @NonNull
  public final ImageView ivStepAutoStart;

  @NonNull
  public final ImageView ivStepLocation;

  @NonNull
  public final ImageView ivStepLock;

  @NonNull
  public final ImageView ivStepSleep;

  /**
   * The TextView fields from here to tvTip1 follow the same rule: a view of another class at the
   * ID makes bind throw ClassCastException instead of the missing-view NullPointerException.
   */
  @NonNull
  public final TextView tvAutoStart;

  @NonNull
  public final TextView tvAutoStartState;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationState;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvLockState;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvSleep;

  @NonNull
  public final TextView tvSleepState;

  @NonNull
  public final TextView tvStepAutoStart;

  @NonNull
  public final TextView tvStepLocation;

  @NonNull
  public final TextView tvStepLock;

  @NonNull
  public final TextView tvStepSleep;

  @NonNull
  public final TextView tvTip0;

  @NonNull
  public final TextView tvTip1;

  /**
   * Private, so within this class only bind creates instances, and bind calls it only after every
   * lookup returned non-null. The parameter order must match the call in bind exactly: many
   * parameters share a type, so a swapped pair would still compile and bind the wrong views.
   */
  private ActivityAllPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgAutoStart, @NonNull View bgAutoStartHighlight, @NonNull View bgLocation,
      @NonNull View bgLocationHighlight, @NonNull View bgLock, @NonNull View bgLockHighlight,
      @NonNull View bgSleep, @NonNull View bgSleepHighlight, @NonNull TextView btnAllOpen,
      @NonNull Group groupAutoStart, @NonNull Group groupLocation, @NonNull Group groupLock,
      @NonNull Group groupLockBar, @NonNull Group groupSleep, @NonNull Group groupSleepBar,
      @NonNull ImageView handAutoStart, @NonNull ImageView handLocation, @NonNull ImageView handLock,
      @NonNull ImageView handSleep, @NonNull ImageView ivAutoStartArrow,
      @NonNull ImageView ivLocationArrow, @NonNull ImageView ivLockArrow,
      @NonNull ImageView ivSleepArrow, @NonNull ImageView ivStepAutoStart,
      @NonNull ImageView ivStepLocation, @NonNull ImageView ivStepLock,
      @NonNull ImageView ivStepSleep, @NonNull TextView tvAutoStart,
      @NonNull TextView tvAutoStartState, @NonNull TextView tvLocation,
      @NonNull TextView tvLocationState, @NonNull TextView tvLock, @NonNull TextView tvLockState,
      @NonNull TextView tvSkip, @NonNull TextView tvSleep, @NonNull TextView tvSleepState,
      @NonNull TextView tvStepAutoStart, @NonNull TextView tvStepLocation,
      @NonNull TextView tvStepLock, @NonNull TextView tvStepSleep, @NonNull TextView tvTip0,
      @NonNull TextView tvTip1) {
    this.rootView = rootView;
    this.bgAutoStart = bgAutoStart;
    this.bgAutoStartHighlight = bgAutoStartHighlight;
    this.bgLocation = bgLocation;
    this.bgLocationHighlight = bgLocationHighlight;
    this.bgLock = bgLock;
    this.bgLockHighlight = bgLockHighlight;
    this.bgSleep = bgSleep;
    this.bgSleepHighlight = bgSleepHighlight;
    this.btnAllOpen = btnAllOpen;
    this.groupAutoStart = groupAutoStart;
    this.groupLocation = groupLocation;
    this.groupLock = groupLock;
    this.groupLockBar = groupLockBar;
    this.groupSleep = groupSleep;
    this.groupSleepBar = groupSleepBar;
    this.handAutoStart = handAutoStart;
    this.handLocation = handLocation;
    this.handLock = handLock;
    this.handSleep = handSleep;
    this.ivAutoStartArrow = ivAutoStartArrow;
    this.ivLocationArrow = ivLocationArrow;
    this.ivLockArrow = ivLockArrow;
    this.ivSleepArrow = ivSleepArrow;
    this.ivStepAutoStart = ivStepAutoStart;
    this.ivStepLocation = ivStepLocation;
    this.ivStepLock = ivStepLock;
    this.ivStepSleep = ivStepSleep;
    this.tvAutoStart = tvAutoStart;
    this.tvAutoStartState = tvAutoStartState;
    this.tvLocation = tvLocation;
    this.tvLocationState = tvLocationState;
    this.tvLock = tvLock;
    this.tvLockState = tvLockState;
    this.tvSkip = tvSkip;
    this.tvSleep = tvSleep;
    this.tvSleepState = tvSleepState;
    this.tvStepAutoStart = tvStepAutoStart;
    this.tvStepLocation = tvStepLocation;
    this.tvStepLock = tvStepLock;
    this.tvStepSleep = tvStepSleep;
    this.tvTip0 = tvTip0;
    this.tvTip1 = tvTip1;
  }

  /**
   * Returns the very object bind received, not a copy, so its parent and layout params are
   * whatever the inflate path or the caller gave it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no LayoutParams from a container and the layout root's
   * layout_* attributes are ignored by the inflater.
   */
  @NonNull
  public static ActivityAllPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching: a non-null parent still
    // supplies LayoutParams built from the root's layout_* attributes, and inflate then returns
    // the layout root itself rather than the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_all_permission, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent, addView throws
    // NullPointerException after inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a ConstraintLayout containing every listed
   * ID; it does no inflation itself.
   */
  @NonNull
  public static ActivityAllPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error.
    int id;
    // Lookups run in this fixed order, so when several views are missing only the first in the
    // sequence is reported; for example, if both bg_lock and tv_tip1 are absent, the message names
    // bg_lock.
    missingId: {
      id = R.id.bg_auto_start;
      // findChildViewById searches beneath rootView and returns null when no view has the ID; its
      // generic result is cast on assignment, so a view of the wrong class throws
      // ClassCastException here rather than breaking out.
      View bgAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (bgAutoStart == null) {
        break missingId;
      }

      id = R.id.bg_auto_start_highlight;
      View bgAutoStartHighlight = ViewBindings.findChildViewById(rootView, id);
      if (bgAutoStartHighlight == null) {
        break missingId;
      }

      id = R.id.bg_location;
      View bgLocation = ViewBindings.findChildViewById(rootView, id);
      if (bgLocation == null) {
        break missingId;
      }

      id = R.id.bg_location_highlight;
      View bgLocationHighlight = ViewBindings.findChildViewById(rootView, id);
      if (bgLocationHighlight == null) {
        break missingId;
      }

      id = R.id.bg_lock;
      View bgLock = ViewBindings.findChildViewById(rootView, id);
      if (bgLock == null) {
        break missingId;
      }

      id = R.id.bg_lock_highlight;
      View bgLockHighlight = ViewBindings.findChildViewById(rootView, id);
      if (bgLockHighlight == null) {
        break missingId;
      }

      id = R.id.bg_sleep;
      View bgSleep = ViewBindings.findChildViewById(rootView, id);
      if (bgSleep == null) {
        break missingId;
      }

      id = R.id.bg_sleep_highlight;
      View bgSleepHighlight = ViewBindings.findChildViewById(rootView, id);
      if (bgSleepHighlight == null) {
        break missingId;
      }

      id = R.id.btn_all_open;
      TextView btnAllOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnAllOpen == null) {
        break missingId;
      }

      id = R.id.group_auto_start;
      // A Group is itself a View in the tree, so it is found by ID and checked for null like any
      // other child.
      Group groupAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (groupAutoStart == null) {
        break missingId;
      }

      id = R.id.group_location;
      Group groupLocation = ViewBindings.findChildViewById(rootView, id);
      if (groupLocation == null) {
        break missingId;
      }

      id = R.id.group_lock;
      Group groupLock = ViewBindings.findChildViewById(rootView, id);
      if (groupLock == null) {
        break missingId;
      }

      id = R.id.group_lock_bar;
      Group groupLockBar = ViewBindings.findChildViewById(rootView, id);
      if (groupLockBar == null) {
        break missingId;
      }

      id = R.id.group_sleep;
      Group groupSleep = ViewBindings.findChildViewById(rootView, id);
      if (groupSleep == null) {
        break missingId;
      }

      id = R.id.group_sleep_bar;
      Group groupSleepBar = ViewBindings.findChildViewById(rootView, id);
      if (groupSleepBar == null) {
        break missingId;
      }

      id = R.id.hand_auto_start;
      ImageView handAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (handAutoStart == null) {
        break missingId;
      }

      id = R.id.hand_location;
      ImageView handLocation = ViewBindings.findChildViewById(rootView, id);
      if (handLocation == null) {
        break missingId;
      }

      id = R.id.hand_lock;
      ImageView handLock = ViewBindings.findChildViewById(rootView, id);
      if (handLock == null) {
        break missingId;
      }

      id = R.id.hand_sleep;
      ImageView handSleep = ViewBindings.findChildViewById(rootView, id);
      if (handSleep == null) {
        break missingId;
      }

      id = R.id.iv_auto_start_arrow;
      ImageView ivAutoStartArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoStartArrow == null) {
        break missingId;
      }

      id = R.id.iv_location_arrow;
      ImageView ivLocationArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationArrow == null) {
        break missingId;
      }

      id = R.id.iv_lock_arrow;
      ImageView ivLockArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLockArrow == null) {
        break missingId;
      }

      id = R.id.iv_sleep_arrow;
      ImageView ivSleepArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepArrow == null) {
        break missingId;
      }

      id = R.id.iv_step_auto_start;
      ImageView ivStepAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStepAutoStart == null) {
        break missingId;
      }

      id = R.id.iv_step_location;
      ImageView ivStepLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivStepLocation == null) {
        break missingId;
      }

      id = R.id.iv_step_lock;
      ImageView ivStepLock = ViewBindings.findChildViewById(rootView, id);
      if (ivStepLock == null) {
        break missingId;
      }

      id = R.id.iv_step_sleep;
      ImageView ivStepSleep = ViewBindings.findChildViewById(rootView, id);
      if (ivStepSleep == null) {
        break missingId;
      }

      id = R.id.tv_auto_start;
      TextView tvAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoStart == null) {
        break missingId;
      }

      id = R.id.tv_auto_start_state;
      TextView tvAutoStartState = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoStartState == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_state;
      TextView tvLocationState = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationState == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      TextView tvLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tv_lock_state;
      TextView tvLockState = ViewBindings.findChildViewById(rootView, id);
      if (tvLockState == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_sleep;
      TextView tvSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvSleep == null) {
        break missingId;
      }

      id = R.id.tv_sleep_state;
      TextView tvSleepState = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepState == null) {
        break missingId;
      }

      id = R.id.tv_step_auto_start;
      TextView tvStepAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStepAutoStart == null) {
        break missingId;
      }

      id = R.id.tv_step_location;
      TextView tvStepLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStepLocation == null) {
        break missingId;
      }

      id = R.id.tv_step_lock;
      TextView tvStepLock = ViewBindings.findChildViewById(rootView, id);
      if (tvStepLock == null) {
        break missingId;
      }

      id = R.id.tv_step_sleep;
      TextView tvStepSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvStepSleep == null) {
        break missingId;
      }

      id = R.id.tv_tip0;
      TextView tvTip0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip0 == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      // tv_tip1 is the last check; getting past it means every lookup succeeded.
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups, so a missing view is reported ahead of
      // a wrong root class, which throws ClassCastException at this point.
      return new ActivityAllPermissionBinding((ConstraintLayout) rootView, bgAutoStart,
          bgAutoStartHighlight, bgLocation, bgLocationHighlight, bgLock, bgLockHighlight, bgSleep,
          bgSleepHighlight, btnAllOpen, groupAutoStart, groupLocation, groupLock, groupLockBar,
          groupSleep, groupSleepBar, handAutoStart, handLocation, handLock, handSleep,
          ivAutoStartArrow, ivLocationArrow, ivLockArrow, ivSleepArrow, ivStepAutoStart,
          ivStepLocation, ivStepLock, ivStepSleep, tvAutoStart, tvAutoStartState, tvLocation,
          tvLocationState, tvLock, tvLockState, tvSkip, tvSleep, tvSleepState, tvStepAutoStart,
          tvStepLocation, tvStepLock, tvStepSleep, tvTip0, tvTip1);
    }
    // getResourceName turns the numeric id back into its full name in package:type/entry form, so
    // a missing bg_lock gives a message ending in id/bg_lock rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, because the success path has already returned inside the
    // block; so this throw always follows a failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
