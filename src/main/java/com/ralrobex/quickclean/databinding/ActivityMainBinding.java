/*
 * Gives typed access to the views of the activity_main layout: a FrameLayout container plus a home
 * and a mine entry, each made up of a LinearLayout, an ImageView and a TextView. The inflate
 * methods build the tree and hand it to bind. Bind looks up all seven views and either returns a
 * fully populated binding or throws a NullPointerException naming the first id it could not find.
 */
package com.ralrobex.quickclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrobex.quickclean.R;

/**
 * Final with a private constructor; instances come only from inflate or bind, so every field is
 * non-null once an object exists.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView ivHome;

    @NonNull
    public final ImageView ivMine;

    @NonNull
    public final LinearLayout llHome;

    @NonNull
    public final LinearLayout llMine;

    @NonNull
    public final TextView tvHome;

    @NonNull
    public final TextView tvMine;

    /**
     * Parameters of the same type sit side by side, such as llHome and llMine, so the argument
     * order in bind must match this order exactly or the two entries would be swapped without a
     * compile error.
     */
    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
            @NonNull ImageView ivHome, @NonNull ImageView ivMine, @NonNull LinearLayout llHome,
            @NonNull LinearLayout llMine, @NonNull TextView tvHome, @NonNull TextView tvMine) {
        this.rootView = rootView;
        this.container = container;
        this.ivHome = ivHome;
        this.ivMine = ivMine;
        this.llHome = llHome;
        this.llMine = llMine;
        this.tvHome = tvHome;
        this.tvMine = tvMine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes the inflated root's layout params here; actual attachment waits
        // for the flag below, and a true flag with a null parent throws on addView.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            // Unlike the field names, these ids use underscores, so ivHome is found by iv_home; a
            // field's name says nothing reliable about its id in this file.
            id = R.id.iv_home;
            ImageView ivHome = rootView.findViewById(id);
            if (ivHome == null) {
                break missingId;
            }

            id = R.id.iv_mine;
            ImageView ivMine = rootView.findViewById(id);
            if (ivMine == null) {
                break missingId;
            }

            id = R.id.ll_home;
            LinearLayout llHome = rootView.findViewById(id);
            if (llHome == null) {
                break missingId;
            }

            id = R.id.ll_mine;
            LinearLayout llMine = rootView.findViewById(id);
            if (llMine == null) {
                break missingId;
            }

            id = R.id.tv_home;
            TextView tvHome = rootView.findViewById(id);
            if (tvHome == null) {
                break missingId;
            }

            // The id is tv_Mine with a capital M, unlike tv_home; ids are case-sensitive, so the
            // layout must declare this exact spelling or bind throws here.
            id = R.id.tv_Mine;
            TextView tvMine = rootView.findViewById(id);
            if (tvMine == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed; the root must be a LinearLayout or
            // this cast fails.
            return new ActivityMainBinding((LinearLayout) rootView, container, ivHome, ivMine, llHome, llMine, tvHome,
                    tvMine);
        }
        // Turns the failed id into its full resource name, so a missing tv_Mine is reported as a
        // name ending in :id/tv_Mine.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
