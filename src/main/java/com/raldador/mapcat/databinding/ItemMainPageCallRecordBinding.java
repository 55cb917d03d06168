/*
 * Binds the item_main_page_call_record layout: its ConstraintLayout root and nine children. These
 * include a nested container, a Group, a ListSimpleItemView from the app's views package, two
 * ImageViews, two TextViews and two plain Views. bind resolves the children in order. It either
 * returns a fully populated instance or throws NullPointerException naming the first missing id.
 * The inflate overloads only produce the view tree and hand its root to bind.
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
import com.raldador.mapcat.ui.views.ListSimpleItemView;

public final class ItemMainPageCallRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final Group groupTop;

  @NonNull
  public final ImageView iconStar;

  /**
   * Found by id and cast like any other view. The layout must declare a ListSimpleItemView, or a
   * subclass, under item_first, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ListSimpleItemView itemFirst;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvClickSeeMore;

  @NonNull
  public final TextView tvTopTip;

  /**
   * Typed as bare View, as is viewTopMargin, so only View members are reachable on either without
   * a cast.
   */
  @NonNull
  public final View viewBottomMargin;

  @NonNull
  public final View viewTopMargin;

  private ItemMainPageCallRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull Group groupTop, @NonNull ImageView iconStar,
      @NonNull ListSimpleItemView itemFirst, @NonNull ImageView ivTop,
      @NonNull TextView tvClickSeeMore, @NonNull TextView tvTopTip,
      @NonNull View viewBottomMargin, @NonNull View viewTopMargin) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.groupTop = groupTop;
    this.iconStar = iconStar;
    this.itemFirst = itemFirst;
    this.ivTop = ivTop;
    this.tvClickSeeMore = tvClickSeeMore;
    this.tvTopTip = tvTopTip;
    this.viewBottomMargin = viewBottomMargin;
    this.viewTopMargin = viewTopMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainPageCallRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainPageCallRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below, so the returned root is
    // always the item view itself.
    View root = inflater.inflate(R.layout.item_main_page_call_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainPageCallRecordBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // Example: with cl_container and group_top present but icon_star absent, the third check
    // breaks with id set to R.id.icon_star, and the later six ids are never looked up.
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.group_top;
      Group groupTop = ViewBindings.findChildViewById(rootView, id);
      if (groupTop == null) {
        break missingId;
      }

      id = R.id.icon_star;
      ImageView iconStar = ViewBindings.findChildViewById(rootView, id);
      if (iconStar == null) {
        break missingId;
      }

      id = R.id.item_first;
      ListSimpleItemView itemFirst = ViewBindings.findChildViewById(rootView, id);
      if (itemFirst == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_click_see_more;
      TextView tvClickSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvClickSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_top_tip;
      TextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      id = R.id.view_bottom_margin;
      View viewBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomMargin == null) {
        break missingId;
      }

      id = R.id.view_top_margin;
      View viewTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewTopMargin == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null.
      return new ItemMainPageCallRecordBinding((ConstraintLayout) rootView, clContainer, groupTop,
          iconStar, itemFirst, ivTop, tvClickSeeMore, tvTopTip, viewBottomMargin, viewTopMargin);
    }
    // Runs only after a break, so id names the first absent view. getResourceName turns that id
    // into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
