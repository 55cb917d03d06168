/*
 * Binds the item_day_text layout, exposing a Group, a day TextView, a second TextView and an
 * underline View inside a ConstraintLayout root. inflate creates the tree and calls bind. bind
 * checks the four required children in order and throws a NullPointerException naming the first
 * absent ID. Otherwise it returns an instance holding final references to them.
 */
package com.raldador.mapcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.mapcat.R;

public final class ItemDayTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * As a ConstraintLayout Group, groupSel controls visibility of the views it references together,
   * instead of each one separately.
   */
  @NonNull
  public final Group groupSel;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDaySel;

  /**
   * Declared as a plain View, so the underline can be any widget class with this ID.
   */
  @NonNull
  public final View underline;

  private ItemDayTextBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupSel,
      @NonNull TextView tvDay, @NonNull TextView tvDaySel, @NonNull View underline) {
    this.rootView = rootView;
    this.groupSel = groupSel;
    this.tvDay = tvDay;
    this.tvDaySel = tvDaySel;
    this.underline = underline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the generated layout params. Attachment is done by addView when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_day_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayTextBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so if group_sel and tv_day_sel are both absent, the exception names
      // group_sel.
      id = R.id.group_sel;
      Group groupSel = ViewBindings.findChildViewById(rootView, id);
      if (groupSel == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_day_sel;
      TextView tvDaySel = ViewBindings.findChildViewById(rootView, id);
      if (tvDaySel == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // The cast happens after all four lookups succeed, so a root of another class throws a
      // ClassCastException instead of the missing-view message.
      return new ItemDayTextBinding((ConstraintLayout) rootView, groupSel, tvDay, tvDaySel,
          underline);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
