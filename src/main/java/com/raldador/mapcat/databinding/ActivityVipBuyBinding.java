/*
 * Binds the activity_vip_buy layout. Two Banner views, three RecyclerViews, two images, four text
 * views, a button text and an embedded title section are each resolved by ID under the root.
 * inflate builds the tree and hands it to bind, which checks the thirteen children in a fixed
 * order and stops at the first one absent, throwing with its resource name. A returned binding
 * therefore holds all of them, and the title section is reached through its own
 * LayoutTitleBinding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.mapcat.R;
import com.youth.banner.Banner;

public final class ActivityVipBuyBinding implements ViewBinding {
    /**
     * Root of the inflated tree; kept private and exposed through getRoot as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final Banner bannerIndicator;

    @NonNull
    public final TextView btnBuy;

    @NonNull
    public final ImageView ivBenefit;

    @NonNull
    public final ImageView ivZfb;

    /**
     * Wraps the included title section; its views are read through this nested binding rather than
     * as fields here.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final RecyclerView recyclerEvaluate;

    @NonNull
    public final RecyclerView recyclerPrice;

    @NonNull
    public final RecyclerView recyclerPrice1;

    @NonNull
    public final TextView tvBuyAgreement;

    @NonNull
    public final TextView tvRead;

    @NonNull
    public final TextView tvUserEvaluate;

    @NonNull
    public final TextView tvZfb;

    /**
     * Private, so each instance comes from bind after every lookup has succeeded; the constructor
     * itself only stores references.
     */
    private ActivityVipBuyBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
            @NonNull Banner bannerIndicator, @NonNull TextView btnBuy,
            @NonNull ImageView ivBenefit, @NonNull ImageView ivZfb,
            @NonNull LayoutTitleBinding layoutTitle, @NonNull RecyclerView recyclerEvaluate,
            @NonNull RecyclerView recyclerPrice, @NonNull RecyclerView recyclerPrice1,
            @NonNull TextView tvBuyAgreement, @NonNull TextView tvRead,
            @NonNull TextView tvUserEvaluate, @NonNull TextView tvZfb) {
        this.rootView = rootView;
        this.banner = banner;
        this.bannerIndicator = bannerIndicator;
        this.btnBuy = btnBuy;
        this.ivBenefit = ivBenefit;
        this.ivZfb = ivZfb;
        this.layoutTitle = layoutTitle;
        this.recyclerEvaluate = recyclerEvaluate;
        this.recyclerPrice = recyclerPrice;
        this.recyclerPrice1 = recyclerPrice1;
        this.tvBuyAgreement = tvBuyAgreement;
        this.tvRead = tvRead;
        this.tvUserEvaluate = tvUserEvaluate;
        this.tvZfb = tvZfb;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVipBuyBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a null parent and no attaching; without a parent, the inflater has nothing
        // to build the root's layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVipBuyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_vip_buy, parent, false);
        // Attaching is done here rather than by the inflater, so the same bind path runs either
        // way; a null parent with attachToParent true throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVipBuyBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is a single exit for all thirteen checks. Every successful path
        // returns inside it, so code after the block runs only when a lookup returned null.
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

            id = R.id.btn_buy;
            TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
            if (btnBuy == null) {
                break missingId;
            }

            id = R.id.iv_benefit;
            ImageView ivBenefit = ViewBindings.findChildViewById(rootView, id);
            if (ivBenefit == null) {
                break missingId;
            }

            id = R.id.iv_zfb;
            ImageView ivZfb = ViewBindings.findChildViewById(rootView, id);
            if (ivZfb == null) {
                break missingId;
            }

            id = R.id.layout_title;
            // Looked up as a plain View and null-checked before LayoutTitleBinding.bind is called
            // on it, so a missing title section is reported here under layout_title's name.
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

            id = R.id.recycler_evaluate;
            RecyclerView recyclerEvaluate = ViewBindings.findChildViewById(rootView, id);
            if (recyclerEvaluate == null) {
                break missingId;
            }

            id = R.id.recycler_price;
            RecyclerView recyclerPrice = ViewBindings.findChildViewById(rootView, id);
            if (recyclerPrice == null) {
                break missingId;
            }

            // Worked case: if recycler_price1 is the only missing ID, the eight lookups before it
            // succeed. id is then set to R.id.recycler_price1, the break fires, and the thrown
            // message names that resource.
            id = R.id.recycler_price1;
            RecyclerView recyclerPrice1 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerPrice1 == null) {
                break missingId;
            }

            id = R.id.tv_buy_agreement;
            TextView tvBuyAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyAgreement == null) {
                break missingId;
            }

            id = R.id.tv_read;
            TextView tvRead = ViewBindings.findChildViewById(rootView, id);
            if (tvRead == null) {
                break missingId;
            }

            id = R.id.tv_user_evaluate;
            TextView tvUserEvaluate = ViewBindings.findChildViewById(rootView, id);
            if (tvUserEvaluate == null) {
                break missingId;
            }

            id = R.id.tv_zfb;
            TextView tvZfb = ViewBindings.findChildViewById(rootView, id);
            if (tvZfb == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; another root type throws
            // ClassCastException instead of the missing-view error.
            return new ActivityVipBuyBinding((ConstraintLayout) rootView, banner, bannerIndicator,
                    btnBuy, ivBenefit, ivZfb, binding_layoutTitle, recyclerEvaluate, recyclerPrice,
                    recyclerPrice1, tvBuyAgreement, tvRead, tvUserEvaluate, tvZfb);
        }
        // Reached only by a break, with id left at the failing lookup; getResourceName gives the
        // full resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
