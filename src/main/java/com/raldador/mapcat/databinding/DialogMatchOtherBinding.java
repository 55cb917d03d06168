/*
 * Binds the dialog_match_other layout: two Banner widgets, an input area with an EditText and a
 * submit image, several containers, close and share icons, and a set of text labels. The inflate
 * overloads create the tree and delegate to bind. bind checks seventeen required children in
 * alphabetical ID order and stops at the first one that is absent. Otherwise it builds an instance
 * whose public fields expose every view. The root ConstraintLayout is stored twice: in the private
 * rootLayout, which getRoot returns, and in the public rootView, so both refer to one object.
 */
package com.raldador.mapcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.mapcat.R;
import com.youth.banner.Banner;

public final class DialogMatchOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Banner bannerIndicator;

  @NonNull
  public final View bgMatchCodeInput;

  @NonNull
  public final ImageView btnSubmit;

  @NonNull
  public final ConstraintLayout clInputFloatBar;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clMainSub;

  @NonNull
  public final EditText etMatchCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivWx;

  /**
   * Public alias of the root ConstraintLayout. It and rootLayout always hold the same instance
   * when built through bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvMatchCode;

  @NonNull
  public final TextView tvMatchCodeTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private DialogMatchOtherBinding(@NonNull ConstraintLayout rootLayout, @NonNull Banner banner,
      @NonNull Banner bannerIndicator, @NonNull View bgMatchCodeInput, @NonNull ImageView btnSubmit,
      @NonNull ConstraintLayout clInputFloatBar, @NonNull ConstraintLayout clMain,
      @NonNull ConstraintLayout clMainSub, @NonNull EditText etMatchCode,
      @NonNull ImageView ivClose, @NonNull ImageView ivQq, @NonNull ImageView ivWx,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvCopy, @NonNull TextView tvInput,
      @NonNull TextView tvInvite, @NonNull TextView tvMatchCode,
      @NonNull TextView tvMatchCodeTip, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.banner = banner;
    this.bannerIndicator = bannerIndicator;
    this.bgMatchCodeInput = bgMatchCodeInput;
    this.btnSubmit = btnSubmit;
    this.clInputFloatBar = clInputFloatBar;
    this.clMain = clMain;
    this.clMainSub = clMainSub;
    this.etMatchCode = etMatchCode;
    this.ivClose = ivClose;
    this.ivQq = ivQq;
    this.ivWx = ivWx;
    this.rootView = rootView;
    this.tvCopy = tvCopy;
    this.tvInput = tvInput;
    this.tvInvite = tvInvite;
    this.tvMatchCode = tvMatchCode;
    this.tvMatchCodeTip = tvMatchCodeTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogMatchOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatchOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the inflater attaching the view. The explicit
    // addView does that when asked, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_match_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMatchOtherBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The seventeen lookups run in this order, and id is overwritten before each one. When
      // several views are absent, only the earliest one is reported; for example, if
      // banner_indicator and tv_copy are both missing, the message names banner_indicator.
      id = R.id.banner;
      // The generic lookup casts to the declared type. A view with this ID that is not a Banner
      // therefore throws a ClassCastException instead of taking the missing-view path.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_indicator;
      Banner bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.bg_match_code_input;
      // Declared as a plain View, so any widget class carrying this ID passes the check.
      View bgMatchCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (bgMatchCodeInput == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      ImageView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_input_float_bar;
      // Found by ID among the root's children, so this container is a separate object from the
      // root even though both are ConstraintLayouts.
      ConstraintLayout clInputFloatBar = ViewBindings.findChildViewById(rootView, id);
      if (clInputFloatBar == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.cl_main_sub;
      ConstraintLayout clMainSub = ViewBindings.findChildViewById(rootView, id);
      if (clMainSub == null) {
        break missingId;
      }

      id = R.id.et_match_code;
      // Typed as EditText, so the view with this ID must be an EditText or a subclass of it.
      EditText etMatchCode = ViewBindings.findChildViewById(rootView, id);
      if (etMatchCode == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      // The suffix avoids a clash with the rootView parameter. The cast throws a
      // ClassCastException for a root of another class, even though eleven lookups have already
      // succeeded.
      ConstraintLayout rootView0 = (ConstraintLayout) rootView;

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_match_code;
      TextView tvMatchCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchCode == null) {
        break missingId;
      }

      id = R.id.tv_match_code_tip;
      TextView tvMatchCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchCodeTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The first argument and rootView0 are the same cast root, so they fill both rootLayout and
      // the public rootView field.
      return new DialogMatchOtherBinding((ConstraintLayout) rootView, banner, bannerIndicator,
          bgMatchCodeInput, btnSubmit, clInputFloatBar, clMain, clMainSub, etMatchCode, ivClose,
          ivQq, ivWx, rootView0, tvCopy, tvInput, tvInvite, tvMatchCode, tvMatchCodeTip, tvTitle);
    }
    // Only reachable by a break. id names the view that was absent, and getResourceName resolves
    // it to its full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
