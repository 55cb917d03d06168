/*
 * Holds typed references to the views of the activity_login layout: background and greeting
 * images, two image buttons, a privacy toggle with its text, and two text actions. inflate turns
 * the layout into a view tree and passes its root to bind. bind resolves the nine child IDs in
 * order and either returns a complete instance or throws a NullPointerException naming the first
 * ID it cannot find.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgLogin;

  @NonNull
  public final ImageView btnQq;

  @NonNull
  public final ImageView btnWx;

  @NonNull
  public final ImageView ivHello;

  @NonNull
  public final ImageView ivWelcome;

  @NonNull
  public final ImageView privacySelectImg;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView tvAccountLogin;

  @NonNull
  public final TextView tvNoLogin;

  /**
   * Private, so instances come only from bind, which passes non-null views for every field.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgLogin,
      @NonNull ImageView btnQq, @NonNull ImageView btnWx, @NonNull ImageView ivHello,
      @NonNull ImageView ivWelcome, @NonNull ImageView privacySelectImg,
      @NonNull TextView privacyText, @NonNull TextView tvAccountLogin,
      @NonNull TextView tvNoLogin) {
    this.rootView = rootView;
    this.bgLogin = bgLogin;
    this.btnQq = btnQq;
    this.btnWx = btnWx;
    this.ivHello = ivHello;
    this.ivWelcome = ivWelcome;
    this.privacySelectImg = privacySelectImg;
    this.privacyText = privacyText;
    this.tvAccountLogin = tvAccountLogin;
    this.tvNoLogin = tvNoLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top-level layout view. This is the view to pass to setContentView or to add to a
    // parent.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. parent is used only to supply layout params, and
    // the explicit addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the ID being searched for. When a lookup fails, the break
    // carries that value to the error path, and no later IDs are checked.
    missingId: {
      id = R.id.bg_login;
      ImageView bgLogin = ViewBindings.findChildViewById(rootView, id);
      if (bgLogin == null) {
        break missingId;
      }

      id = R.id.btn_qq;
      ImageView btnQq = ViewBindings.findChildViewById(rootView, id);
      if (btnQq == null) {
        break missingId;
      }

      id = R.id.btn_wx;
      ImageView btnWx = ViewBindings.findChildViewById(rootView, id);
      if (btnWx == null) {
        break missingId;
      }

      id = R.id.iv_hello;
      ImageView ivHello = ViewBindings.findChildViewById(rootView, id);
      if (ivHello == null) {
        break missingId;
      }

      id = R.id.iv_welcome;
      ImageView ivWelcome = ViewBindings.findChildViewById(rootView, id);
      if (ivWelcome == null) {
        break missingId;
      }

      // These two IDs are camelCase in the layout, unlike their snake_case neighbours, so their
      // R.id names and fields keep that spelling.
      id = R.id.privacySelectImg;
      ImageView privacySelectImg = ViewBindings.findChildViewById(rootView, id);
      if (privacySelectImg == null) {
        break missingId;
      }

      id = R.id.privacyText;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.tv_account_login;
      TextView tvAccountLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLogin == null) {
        break missingId;
      }

      id = R.id.tv_no_login;
      TextView tvNoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLogin == null) {
        break missingId;
      }

      // Casting the root means a layout whose top-level view is not a ConstraintLayout fails with
      // ClassCastException, but only after all nine lookups succeed.
      return new ActivityLoginBinding((ConstraintLayout) rootView, bgLogin, btnQq, btnWx, ivHello,
          ivWelcome, privacySelectImg, privacyText, tvAccountLogin, tvNoLogin);
    }
    // Reached only through a break. Example: if btn_wx is absent, id is R.id.btn_wx and
    // getResourceName gives com.raldador.mapcat:id/btn_wx for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
