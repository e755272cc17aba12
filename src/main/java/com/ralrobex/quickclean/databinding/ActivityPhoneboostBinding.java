/*
 * Binds the activity_phoneboost layout: three LottieAnimationView animations, three LinearLayout
 * pages, an action bar container, back and icon images and a title. Either inflate method builds
 * the tree and hands it to bind, which finds all ten views by id in a fixed order. If any id is
 * missing, bind stops at the first one and throws a NullPointerException naming it, so a returned
 * binding always has every field set.
 */
package com.ralrobex.quickclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrobex.quickclean.R;

/**
 * Final with a private constructor; only bind creates instances, and only after all ten views are
 * found.
 */
public final class ActivityPhoneboostBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivIcon;

    /**
     * The animation views are found as LottieAnimationView, so the layout must declare that type
     * under lavAnim1, lavAnim2 and lavAnim3, or the assignments in bind fail.
     */
    @NonNull
    public final LottieAnimationView lavAnim1;

    @NonNull
    public final LottieAnimationView lavAnim2;

    @NonNull
    public final LottieAnimationView lavAnim3;

    /**
     * The three page layouts share one type, like the three animations, so the numbered fields
     * depend entirely on the ids llPage1 to llPage3 in the layout.
     */
    @NonNull
    public final LinearLayout llPage1;

    @NonNull
    public final LinearLayout llPage2;

    @NonNull
    public final LinearLayout llPage3;

    @NonNull
    public final RelativeLayout rlActionBar;

    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters come in same-typed runs of three, so the call in bind must pass them in this
     * order; swapping lavAnim2 and lavAnim3 there would compile and bind each field to the other's
     * view.
     */
    private ActivityPhoneboostBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivIcon, @NonNull LottieAnimationView lavAnim1, @NonNull LottieAnimationView lavAnim2,
            @NonNull LottieAnimationView lavAnim3, @NonNull LinearLayout llPage1, @NonNull LinearLayout llPage2,
            @NonNull LinearLayout llPage3, @NonNull RelativeLayout rlActionBar, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivIcon = ivIcon;
        this.lavAnim1 = lavAnim1;
        this.lavAnim2 = lavAnim2;
        this.lavAnim3 = lavAnim3;
        this.llPage1 = llPage1;
        this.llPage2 = llPage2;
        this.llPage3 = llPage3;
        this.rlActionBar = rlActionBar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhoneboostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhoneboostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached, using parent only to shape layout params; the caller's flag decides
        // whether it is added, and a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_phoneboost, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhoneboostBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup so the message after a break names the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            // The three animations are searched in number order, so when more than one is missing
            // the message names the lowest-numbered one.
            id = R.id.lavAnim1;
            LottieAnimationView lavAnim1 = rootView.findViewById(id);
            if (lavAnim1 == null) {
                break missingId;
            }

            id = R.id.lavAnim2;
            LottieAnimationView lavAnim2 = rootView.findViewById(id);
            if (lavAnim2 == null) {
                break missingId;
            }

            id = R.id.lavAnim3;
            LottieAnimationView lavAnim3 = rootView.findViewById(id);
            if (lavAnim3 == null) {
                break missingId;
            }

            id = R.id.llPage1;
            LinearLayout llPage1 = rootView.findViewById(id);
            if (llPage1 == null) {
                break missingId;
            }

            id = R.id.llPage2;
            LinearLayout llPage2 = rootView.findViewById(id);
            if (llPage2 == null) {
                break missingId;
            }

            id = R.id.llPage3;
            LinearLayout llPage3 = rootView.findViewById(id);
            if (llPage3 == null) {
                break missingId;
            }

            id = R.id.rlActionBar;
            RelativeLayout rlActionBar = rootView.findViewById(id);
            if (rlActionBar == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root must be a LinearLayout for the
            // cast to pass.
            return new ActivityPhoneboostBinding((LinearLayout) rootView, ivBack, ivIcon, lavAnim1, lavAnim2, lavAnim3,
                    llPage1, llPage2, llPage3, rlActionBar, tvTitle);
        }
        // getResourceName expands the numeric id into its package:type/entry name, so a missing
        // llPage2 shows up with a name ending in :id/llPage2.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers handling this failure must catch NullPointerException; the message names only
        // the first id that could not be found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
