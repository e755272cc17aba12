/*
 * Binds the activity_notify_setting layout: an action bar with a back image and a title, plus nine
 * more image views named for antivirus, app install and uninstall, battery, boost, cache,
 * charging, low storage and overheating. Callers inflate the layout or pass an existing tree to
 * bind, which searches for all twelve views in order. A binding is returned only when every view
 * is present; otherwise bind throws a NullPointerException whose message holds the full resource
 * name of the first missing id.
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

import com.ralrobex.quickclean.R;

/**
 * Final with a private constructor, so every instance passed through bind's null checks and no
 * field can be null.
 */
public final class ActivityNotifySettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every image field here is found by an id spelled exactly like the field, such as
     * ivAppUnInstall with its capital U in the middle.
     */
    @NonNull
    public final ImageView ivAntivirus;

    @NonNull
    public final ImageView ivAppInstall;

    @NonNull
    public final ImageView ivAppUnInstall;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBattery;

    @NonNull
    public final ImageView ivBoost;

    @NonNull
    public final ImageView ivCache;

    @NonNull
    public final ImageView ivCharging;

    @NonNull
    public final ImageView ivLowStorage;

    @NonNull
    public final ImageView ivOverheating;

    /**
     * The action bar container is bound as a RelativeLayout; the layout must give rlActionBar that
     * type or the assignment in bind fails.
     */
    @NonNull
    public final RelativeLayout rlActionBar;

    @NonNull
    public final TextView tvTitle;

    /**
     * Ten of the twelve parameters are ImageViews, so the argument order in bind's new expression
     * must mirror this list; a swap compiles and pairs a field with the wrong image.
     */
    private ActivityNotifySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAntivirus,
            @NonNull ImageView ivAppInstall, @NonNull ImageView ivAppUnInstall, @NonNull ImageView ivBack,
            @NonNull ImageView ivBattery, @NonNull ImageView ivBoost, @NonNull ImageView ivCache,
            @NonNull ImageView ivCharging, @NonNull ImageView ivLowStorage, @NonNull ImageView ivOverheating,
            @NonNull RelativeLayout rlActionBar, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivAntivirus = ivAntivirus;
        this.ivAppInstall = ivAppInstall;
        this.ivAppUnInstall = ivAppUnInstall;
        this.ivBack = ivBack;
        this.ivBattery = ivBattery;
        this.ivBoost = ivBoost;
        this.ivCache = ivCache;
        this.ivCharging = ivCharging;
        this.ivLowStorage = ivLowStorage;
        this.ivOverheating = ivOverheating;
        this.rlActionBar = rlActionBar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotifySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotifySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params; the tree
        // stays detached until the flag check below adds it.
        View root = inflater.inflate(R.layout.activity_notify_setting, parent, false);
        // A true flag with a null parent makes addView throw, so attaching requires a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotifySettingBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so that after a break it still names the view that
        // was missing.
        int id;
        missingId: {
            // Lookups run in the same order as the constructor parameters; the first null breaks
            // out, so later ids are never searched once one fails.
            id = R.id.ivAntivirus;
            ImageView ivAntivirus = rootView.findViewById(id);
            if (ivAntivirus == null) {
                break missingId;
            }

            id = R.id.ivAppInstall;
            ImageView ivAppInstall = rootView.findViewById(id);
            if (ivAppInstall == null) {
                break missingId;
            }

            id = R.id.ivAppUnInstall;
            ImageView ivAppUnInstall = rootView.findViewById(id);
            if (ivAppUnInstall == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivBattery;
            ImageView ivBattery = rootView.findViewById(id);
            if (ivBattery == null) {
                break missingId;
            }

            id = R.id.ivBoost;
            ImageView ivBoost = rootView.findViewById(id);
            if (ivBoost == null) {
                break missingId;
            }

            id = R.id.ivCache;
            ImageView ivCache = rootView.findViewById(id);
            if (ivCache == null) {
                break missingId;
            }

            id = R.id.ivCharging;
            ImageView ivCharging = rootView.findViewById(id);
            if (ivCharging == null) {
                break missingId;
            }

            id = R.id.ivLowStorage;
            ImageView ivLowStorage = rootView.findViewById(id);
            if (ivLowStorage == null) {
                break missingId;
            }

            id = R.id.ivOverheating;
            ImageView ivOverheating = rootView.findViewById(id);
            if (ivOverheating == null) {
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

            // Reached only when all twelve lookups succeed; the root must be a LinearLayout for
            // this cast to pass.
            return new ActivityNotifySettingBinding((LinearLayout) rootView, ivAntivirus, ivAppInstall,
                    ivAppUnInstall, ivBack, ivBattery, ivBoost, ivCache, ivCharging, ivLowStorage, ivOverheating,
                    rlActionBar, tvTitle);
        }
        // Converts the failed id to its package:type/entry name, so a missing ivCache is reported
        // with a name ending in :id/ivCache.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
