/*
 * Holds direct references to the views of the activity_mine layout so callers reach them as typed
 * fields instead of looking them up by id. Callers get an instance through inflate, which builds
 * the view tree from the layout and hands its root to bind, or through bind alone when the tree
 * already exists. bind looks up each required id in a fixed order under the root. It either builds
 * the object with all of them or throws a NullPointerException that names the first id it could
 * not find. Once built, every field stays fixed for the life of the object.
 */
package com.raldador.mapcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.mapcat.R;

public final class ActivityMineBinding implements ViewBinding {

    /**
     * Root of the bound tree, kept private and returned by getRoot; bind casts the view it was
     * given to ConstraintLayout, so this is the same object the caller passed in.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group; changing its visibility applies to the views it references in the
     * layout rather than to a single view.
     */
    @NonNull
    public final Group groupOther;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBtn;

    @NonNull
    public final ImageView ivCrown;

    @NonNull
    public final ImageView ivDecoration;

    /**
     * Declared as a TextView although its name starts with iv; bind assigns the iv_mapcat_vip
     * lookup to a TextView, so the layout must hold a TextView or a subclass under that id.
     */
    @NonNull
    public final TextView ivMapcatVip;

    @NonNull
    public final ImageView ivMyHead;

    @NonNull
    public final ImageView ivOtherHead;

    @NonNull
    public final ImageView ivUnderline;

    @NonNull
    public final ImageView ivVipBar;

    @NonNull
    public final LinearLayout llAboutUs;

    @NonNull
    public final LinearLayout llAccountSafe;

    @NonNull
    public final LinearLayout llFeedback;

    @NonNull
    public final LinearLayout llMapSetting;

    @NonNull
    public final LinearLayout llMessageSetting;

    @NonNull
    public final LinearLayout llUnMatch;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvTogether;

    @NonNull
    public final TextView tvTogetherDay;

    @NonNull
    public final TextView tvVipTip;

    /**
     * Private, so bind is the only path that creates an instance, and bind calls it only after
     * every lookup returned a non-null view.
     */
    private ActivityMineBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupOther,
            @NonNull ImageView ivBack, @NonNull ImageView ivBtn, @NonNull ImageView ivCrown,
            @NonNull ImageView ivDecoration, @NonNull TextView ivMapcatVip, @NonNull ImageView ivMyHead,
            @NonNull ImageView ivOtherHead, @NonNull ImageView ivUnderline, @NonNull ImageView ivVipBar,
            @NonNull LinearLayout llAboutUs, @NonNull LinearLayout llAccountSafe, @NonNull LinearLayout llFeedback,
            @NonNull LinearLayout llMapSetting, @NonNull LinearLayout llMessageSetting,
            @NonNull LinearLayout llUnMatch, @NonNull TextView tvDay, @NonNull TextView tvTogether,
            @NonNull TextView tvTogetherDay, @NonNull TextView tvVipTip) {
        this.rootView = rootView;
        this.groupOther = groupOther;
        this.ivBack = ivBack;
        this.ivBtn = ivBtn;
        this.ivCrown = ivCrown;
        this.ivDecoration = ivDecoration;
        this.ivMapcatVip = ivMapcatVip;
        this.ivMyHead = ivMyHead;
        this.ivOtherHead = ivOtherHead;
        this.ivUnderline = ivUnderline;
        this.ivVipBar = ivVipBar;
        this.llAboutUs = llAboutUs;
        this.llAccountSafe = llAccountSafe;
        this.llFeedback = llFeedback;
        this.llMapSetting = llMapSetting;
        this.llMessageSetting = llMessageSetting;
        this.llUnMatch = llUnMatch;
        this.tvDay = tvDay;
        this.tvTogether = tvTogether;
        this.tvTogetherDay = tvTogetherDay;
        this.tvVipTip = tvVipTip;
    }

    /**
     * Returns the same root on every call; the views in the public fields all sit beneath it,
     * since each was found under its children.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate with no parent and no attaching, so the root gets no layout params
     * from a parent.
     */
    @NonNull
    public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it; setting attachToParent to true requires a non-null parent,
     * because parent.addView is then called on it.
     */
    @NonNull
    public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater give the root the parent's
        // layout params without adding it, so the add below happens at most once and only when
        // asked for.
        View root = inflater.inflate(R.layout.activity_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional add, so a missing view still throws even though the root
        // may already sit in the parent.
        return bind(root);
    }

    /**
     * Each lookup writes its id into id before searching, so when the block is left early, id
     * holds exactly the id whose view came back null.
     */
    @NonNull
    public static ActivityMineBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        // Lookups run in field order from group_other to tv_vip_tip, and when two views are
        // missing only the earlier one is reported; for example, if iv_crown and tv_day are both
        // absent, the search stops at iv_crown and tv_day is never searched.
        missingId: {
            id = R.id.group_other;
            // findChildViewById searches beneath the root's children and returns null both when no
            // view there has the id and when the root is not a ViewGroup; in the second case
            // group_other is the id reported.
            Group groupOther = ViewBindings.findChildViewById(rootView, id);
            if (groupOther == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_btn;
            ImageView ivBtn = ViewBindings.findChildViewById(rootView, id);
            if (ivBtn == null) {
                break missingId;
            }

            id = R.id.iv_crown;
            ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
            if (ivCrown == null) {
                break missingId;
            }

            id = R.id.iv_decoration;
            ImageView ivDecoration = ViewBindings.findChildViewById(rootView, id);
            if (ivDecoration == null) {
                break missingId;
            }

            id = R.id.iv_mapcat_vip;
            // The result is inferred as TextView here; a view of another type under iv_mapcat_vip
            // fails with ClassCastException at this assignment instead of taking the break.
            TextView ivMapcatVip = ViewBindings.findChildViewById(rootView, id);
            if (ivMapcatVip == null) {
                break missingId;
            }

            id = R.id.iv_my_head;
            ImageView ivMyHead = ViewBindings.findChildViewById(rootView, id);
            if (ivMyHead == null) {
                break missingId;
            }

            id = R.id.iv_other_head;
            ImageView ivOtherHead = ViewBindings.findChildViewById(rootView, id);
            if (ivOtherHead == null) {
                break missingId;
            }

            id = R.id.iv_underline;
            ImageView ivUnderline = ViewBindings.findChildViewById(rootView, id);
            if (ivUnderline == null) {
                break missingId;
            }

            id = R.id.iv_vip_bar;
            ImageView ivVipBar = ViewBindings.findChildViewById(rootView, id);
            if (ivVipBar == null) {
                break missingId;
            }

            id = R.id.ll_about_us;
            LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
            if (llAboutUs == null) {
                break missingId;
            }

            id = R.id.ll_account_safe;
            LinearLayout llAccountSafe = ViewBindings.findChildViewById(rootView, id);
            if (llAccountSafe == null) {
                break missingId;
            }

            id = R.id.ll_feedback;
            LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
            if (llFeedback == null) {
                break missingId;
            }

            id = R.id.ll_map_setting;
            LinearLayout llMapSetting = ViewBindings.findChildViewById(rootView, id);
            if (llMapSetting == null) {
                break missingId;
            }

            id = R.id.ll_message_setting;
            LinearLayout llMessageSetting = ViewBindings.findChildViewById(rootView, id);
            if (llMessageSetting == null) {
                break missingId;
            }

            id = R.id.ll_un_match;
            LinearLayout llUnMatch = ViewBindings.findChildViewById(rootView, id);
            if (llUnMatch == null) {
                break missingId;
            }

            id = R.id.tv_day;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tv_together;
            TextView tvTogether = ViewBindings.findChildViewById(rootView, id);
            if (tvTogether == null) {
                break missingId;
            }

            id = R.id.tv_together_day;
            TextView tvTogetherDay = ViewBindings.findChildViewById(rootView, id);
            if (tvTogetherDay == null) {
                break missingId;
            }

            id = R.id.tv_vip_tip;
            TextView tvVipTip = ViewBindings.findChildViewById(rootView, id);
            if (tvVipTip == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeeded; the cast throws ClassCastException
            // if the root given to bind is not a ConstraintLayout.
            return new ActivityMineBinding((ConstraintLayout) rootView, groupOther, ivBack, ivBtn, ivCrown,
                    ivDecoration, ivMapcatVip, ivMyHead, ivOtherHead, ivUnderline, ivVipBar, llAboutUs, llAccountSafe,
                    llFeedback, llMapSetting, llMessageSetting, llUnMatch, tvDay, tvTogether, tvTogetherDay,
                    tvVipTip);
        }
        // Reached only through a break, so id is always one of the ids searched above;
        // getResourceName turns it into the full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so callers that catch other exception types will not
        // intercept a layout that lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
