/*
 * Holds direct references to the views of the activity_fourcomplete layout so callers reach them
 * without repeated lookups. Callers either inflate the layout through one of the inflate methods
 * or pass an already inflated tree to bind. Both paths end in bind, which looks up every required
 * view by id and only then calls the private constructor. The outcome is all-or-nothing: if any id
 * is absent from the tree, bind throws a NullPointerException naming that id, and no binding
 * object is returned. The fields are final, so once built each one keeps pointing at the same view
 * for the life of the object.
 */
package com.ralrobex.quickclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrobex.quickclean.R;

/**
 * Final with a private constructor, so an instance can only come from the static inflate and bind
 * methods, and those construct one only after every field below has been found in the tree.
 */
public final class ActivityFourcompleteBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the view it is given to LinearLayout, so binding a tree whose
     * root is another type fails with ClassCastException, and only after all the child lookups
     * have succeeded.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout adspace;

    /**
     * The image, relative layout and text fields come in matching sets for antivirus, battery, cpu
     * and phone boost; each is found in bind by an id spelled exactly like the field, including
     * case differences such as tvPhoneBoostContent beside tvPhoneboostOptomize.
     */
    @NonNull
    public final ImageView ivAntivirus;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBattery;

    @NonNull
    public final ImageView ivCpu;

    @NonNull
    public final ImageView ivPhoneboost;

    @NonNull
    public final RelativeLayout rlActionBar;

    @NonNull
    public final RelativeLayout rlAntivirus;

    @NonNull
    public final RelativeLayout rlBattery;

    @NonNull
    public final RelativeLayout rlCpu;

    @NonNull
    public final RelativeLayout rlPhoneboost;

    @NonNull
    public final TextView tvAntivirusContent;

    @NonNull
    public final TextView tvAntivirusScan;

    @NonNull
    public final TextView tvBatteryContent;

    @NonNull
    public final TextView tvBatteryOptomize;

    @NonNull
    public final TextView tvCpuContent;

    @NonNull
    public final TextView tvCpuOptomize;

    @NonNull
    public final TextView tvOptimizeTitle;

    @NonNull
    public final TextView tvPhoneBoostContent;

    @NonNull
    public final TextView tvPhoneboostOptomize;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, after checking every argument for null; it just stores references.
     * Many parameters share a type, so a swapped argument in the new expression in bind would
     * still compile and silently bind the wrong view; the order here and there must stay aligned.
     */
    private ActivityFourcompleteBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adspace,
            @NonNull ImageView ivAntivirus, @NonNull ImageView ivBack, @NonNull ImageView ivBattery,
            @NonNull ImageView ivCpu, @NonNull ImageView ivPhoneboost, @NonNull RelativeLayout rlActionBar,
            @NonNull RelativeLayout rlAntivirus, @NonNull RelativeLayout rlBattery, @NonNull RelativeLayout rlCpu,
            @NonNull RelativeLayout rlPhoneboost, @NonNull TextView tvAntivirusContent,
            @NonNull TextView tvAntivirusScan, @NonNull TextView tvBatteryContent,
            @NonNull TextView tvBatteryOptomize, @NonNull TextView tvCpuContent, @NonNull TextView tvCpuOptomize,
            @NonNull TextView tvOptimizeTitle, @NonNull TextView tvPhoneBoostContent,
            @NonNull TextView tvPhoneboostOptomize, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.adspace = adspace;
        this.ivAntivirus = ivAntivirus;
        this.ivBack = ivBack;
        this.ivBattery = ivBattery;
        this.ivCpu = ivCpu;
        this.ivPhoneboost = ivPhoneboost;
        this.rlActionBar = rlActionBar;
        this.rlAntivirus = rlAntivirus;
        this.rlBattery = rlBattery;
        this.rlCpu = rlCpu;
        this.rlPhoneboost = rlPhoneboost;
        this.tvAntivirusContent = tvAntivirusContent;
        this.tvAntivirusScan = tvAntivirusScan;
        this.tvBatteryContent = tvBatteryContent;
        this.tvBatteryOptomize = tvBatteryOptomize;
        this.tvCpuContent = tvCpuContent;
        this.tvCpuOptomize = tvCpuOptomize;
        this.tvOptimizeTitle = tvOptimizeTitle;
        this.tvPhoneBoostContent = tvPhoneBoostContent;
        this.tvPhoneboostOptomize = tvPhoneboostOptomize;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the top of the tree that the field views live in; after inflate(inflater) this view
     * has no parent until the caller adds it somewhere.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument form with no parent and no attach; with a null parent the
     * inflater has no parent type to build layout params from, so the root's layout_ attributes
     * are not applied until the view is added to a parent.
     */
    @NonNull
    public static ActivityFourcompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFourcompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater create layout params suited to
        // parent's type while leaving the view detached; attaching then happens at most once,
        // below, under the caller's flag.
        View root = inflater.inflate(R.layout.activity_fourcomplete, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Bind runs after any attach, so if an id is missing the exception is thrown while the
        // root has already been added to parent.
        return bind(root);
    }

    /**
     * Works on any view tree, not only one from inflate; each id is searched in rootView and its
     * descendants in the fixed order below, and the first one not found ends the search.
     */
    @NonNull
    public static ActivityFourcompleteBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup just failed.
        int id;
        // Each null lookup breaks out of this block; the block itself ends in a return, so the
        // lines after it run only when a view is missing. The label shares its name with the
        // string declared later, which Java allows because labels live in their own namespace.
        missingId: {
            id = R.id.adspace;
            FrameLayout adspace = rootView.findViewById(id);
            if (adspace == null) {
                break missingId;
            }

            id = R.id.ivAntivirus;
            ImageView ivAntivirus = rootView.findViewById(id);
            if (ivAntivirus == null) {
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

            id = R.id.ivCpu;
            ImageView ivCpu = rootView.findViewById(id);
            if (ivCpu == null) {
                break missingId;
            }

            id = R.id.ivPhoneboost;
            ImageView ivPhoneboost = rootView.findViewById(id);
            if (ivPhoneboost == null) {
                break missingId;
            }

            id = R.id.rlActionBar;
            RelativeLayout rlActionBar = rootView.findViewById(id);
            if (rlActionBar == null) {
                break missingId;
            }

            id = R.id.rlAntivirus;
            RelativeLayout rlAntivirus = rootView.findViewById(id);
            if (rlAntivirus == null) {
                break missingId;
            }

            id = R.id.rlBattery;
            RelativeLayout rlBattery = rootView.findViewById(id);
            if (rlBattery == null) {
                break missingId;
            }

            id = R.id.rlCpu;
            RelativeLayout rlCpu = rootView.findViewById(id);
            if (rlCpu == null) {
                break missingId;
            }

            id = R.id.rlPhoneboost;
            RelativeLayout rlPhoneboost = rootView.findViewById(id);
            if (rlPhoneboost == null) {
                break missingId;
            }

            id = R.id.tvAntivirusContent;
            TextView tvAntivirusContent = rootView.findViewById(id);
            if (tvAntivirusContent == null) {
                break missingId;
            }

            id = R.id.tvAntivirusScan;
            TextView tvAntivirusScan = rootView.findViewById(id);
            if (tvAntivirusScan == null) {
                break missingId;
            }

            id = R.id.tvBatteryContent;
            TextView tvBatteryContent = rootView.findViewById(id);
            if (tvBatteryContent == null) {
                break missingId;
            }

            id = R.id.tvBatteryOptomize;
            TextView tvBatteryOptomize = rootView.findViewById(id);
            if (tvBatteryOptomize == null) {
                break missingId;
            }

            id = R.id.tvCpuContent;
            TextView tvCpuContent = rootView.findViewById(id);
            if (tvCpuContent == null) {
                break missingId;
            }

            id = R.id.tvCpuOptomize;
            TextView tvCpuOptomize = rootView.findViewById(id);
            if (tvCpuOptomize == null) {
                break missingId;
            }

            id = R.id.tvOptimizeTitle;
            TextView tvOptimizeTitle = rootView.findViewById(id);
            if (tvOptimizeTitle == null) {
                break missingId;
            }

            id = R.id.tvPhoneBoostContent;
            TextView tvPhoneBoostContent = rootView.findViewById(id);
            if (tvPhoneBoostContent == null) {
                break missingId;
            }

            id = R.id.tvPhoneboostOptomize;
            TextView tvPhoneboostOptomize = rootView.findViewById(id);
            if (tvPhoneboostOptomize == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            TextView tvSubTitle = rootView.findViewById(id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all 22 lookups found a view; the cast to LinearLayout is the one
            // requirement on the root's type.
            return new ActivityFourcompleteBinding((LinearLayout) rootView, adspace, ivAntivirus, ivBack, ivBattery,
                    ivCpu, ivPhoneboost, rlActionBar, rlAntivirus, rlBattery, rlCpu, rlPhoneboost, tvAntivirusContent,
                    tvAntivirusScan, tvBatteryContent, tvBatteryOptomize, tvCpuContent, tvCpuOptomize, tvOptimizeTitle,
                    tvPhoneBoostContent, tvPhoneboostOptomize, tvSubTitle, tvTitle);
        }
        // getResourceName gives the full package:type/entry form, so a missing ivCpu appears in
        // the message ending in :id/ivCpu rather than as a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is named, even if later ids are missing too; callers that
        // catch this must expect a NullPointerException, not a resource error.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
