/*
 * Binds the item_vip_user_evaluate layout: a LinearLayout and three text views are found by ID
 * below a ConstraintLayout root and stored as final fields. Inflation hands its root to bind, and
 * bind reaches the private constructor only after all four lookups succeed; otherwise it throws,
 * naming the first ID that was not found.
 */
package com.raldador.mapcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.mapcat.R;

public final class ItemVipUserEvaluateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout container rather than a single view, so code using the binding can add, remove
   * or change its children.
   */
  @NonNull
  public final LinearLayout llStars;

  @NonNull
  public final TextView tvTextBottom;

  @NonNull
  public final TextView tvTextTop;

  @NonNull
  public final TextView tvUser;

  private ItemVipUserEvaluateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llStars, @NonNull TextView tvTextBottom, @NonNull TextView tvTextTop,
      @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.llStars = llStars;
    this.tvTextBottom = tvTextBottom;
    this.tvTextTop = tvTextTop;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipUserEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipUserEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives this layout's root; when attachToParent is true, the
    // parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.item_vip_user_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipUserEvaluateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each one records id first, so a failed search leaves id
    // naming the view that is missing.
    missingId: {
      id = R.id.ll_stars;
      LinearLayout llStars = ViewBindings.findChildViewById(rootView, id);
      if (llStars == null) {
        break missingId;
      }

      id = R.id.tv_text_bottom;
      TextView tvTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvTextBottom == null) {
        break missingId;
      }

      id = R.id.tv_text_top;
      TextView tvTextTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTop == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a ConstraintLayout.
      return new ItemVipUserEvaluateBinding((ConstraintLayout) rootView, llStars, tvTextBottom,
          tvTextTop, tvUser);
    }
    // For example, if ll_stars is found but tv_text_bottom is not, the message carries
    // R.id.tv_text_bottom's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
