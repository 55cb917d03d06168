/*
 * Holds typed references to the views of the activity_introduce layout, so callers need not look
 * each one up. An instance comes from inflate, which inflates the layout and passes its root to
 * bind, or from bind called on an existing view tree. bind looks up every required view and throws
 * a NullPointerException naming the first ID it cannot find.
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
import com.youth.banner.Banner;

public final class ActivityIntroduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Banner bannerIndicator;

  @NonNull
  public final TextView btn;

  @NonNull
  public final Group groupBtn;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSkip;

  private ActivityIntroduceBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull Banner bannerIndicator, @NonNull TextView btn, @NonNull Group groupBtn,
      @NonNull ImageView ivStar, @NonNull ConstraintLayout rootView2, @NonNull TextView tvSkip) {
    this.rootView_ = rootView;
    this.banner = banner;
    this.bannerIndicator = bannerIndicator;
    this.btn = btn;
    this.groupBtn = groupBtn;
    this.ivStar = ivStar;
    this.rootView = rootView2;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so parent only supplies layout
    // params and the view is added by hand below. When attachToParent is true, parent must be
    // non-null or the addView call throws.
    View root = inflater.inflate(R.layout.activity_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroduceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding exactly the ID
    // that was not found. Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_indicator;
      Banner bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.group_btn;
      Group groupBtn = ViewBindings.findChildViewById(rootView, id);
      if (groupBtn == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      // The cast runs before the tv_skip lookup, so a root that is not a ConstraintLayout fails
      // with ClassCastException before a missing tv_skip would be reported.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      return new ActivityIntroduceBinding((ConstraintLayout) rootView, banner, bannerIndicator, btn,
          groupBtn, ivStar, rootView2, tvSkip);
    }
    // Reached only through a break. Example: banner and banner_indicator are found but btn is
    // absent, so id is R.id.btn and the message ends with com.raldador.mapcat:id/btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
