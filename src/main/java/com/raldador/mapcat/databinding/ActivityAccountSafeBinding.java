package com.raldador.mapcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.mapcat.R;

/**
 * Binding for R.layout.activity_account_safe. The two rows are plain views used as click areas;
 * layoutTitle is a nested LayoutTitleBinding.
 */
public final class ActivityAccountSafeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgCancelAccount;

  @NonNull
  public final View bgQuitLogin;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  private ActivityAccountSafeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgCancelAccount, @NonNull View bgQuitLogin,
      @NonNull LayoutTitleBinding layoutTitle) {
    this.rootView = rootView;
    this.bgCancelAccount = bgCancelAccount;
    this.bgQuitLogin = bgQuitLogin;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSafeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bg_cancel_account;
      View bgCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (bgCancelAccount == null) {
        break missingId;
      }

      id = R.id.bg_quit_login;
      View bgQuitLogin = ViewBindings.findChildViewById(rootView, id);
      if (bgQuitLogin == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      return new ActivityAccountSafeBinding((ConstraintLayout) rootView, bgCancelAccount,
          bgQuitLogin, binding_layoutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
