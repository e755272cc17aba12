/*
 * Binds the activity_notify layout, whose root is a FrameLayout holding an icon image and four
 * text views. Inflating goes through bind, which finds each of the five views by id in a fixed
 * order and stops at the first one missing, throwing a NullPointerException with that id's
 * resource name. Only a complete set of views produces a binding.
 */
package com.ralrobex.quickclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrobex.quickclean.R;

/**
 * getRoot is typed as FrameLayout here, unlike the LinearLayout roots of the other bindings in
 * this package, because bind casts the root to FrameLayout.
 */
public final class ActivityNotifyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvOptimize;

    @NonNull
    public final TextView tvTitle;

    /**
     * The id is tvlater, all lowercase after tv, and bind looks it up under exactly that name.
     */
    @NonNull
    public final TextView tvlater;

    /**
     * Four parameters are TextViews in a row, so the order here must match the call in bind or
     * texts would land in the wrong fields silently.
     */
    private ActivityNotifyBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
            @NonNull TextView tvContent, @NonNull TextView tvOptimize, @NonNull TextView tvTitle,
            @NonNull TextView tvlater) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
        this.tvOptimize = tvOptimize;
        this.tvTitle = tvTitle;
        this.tvlater = tvlater;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached, using parent only for layout params; addView follows only when asked,
        // and needs a non-null parent in that case.
        View root = inflater.inflate(R.layout.activity_notify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotifyBinding bind(@NonNull View rootView) {
        // Keeps the id being searched so that after a break it still identifies the view that was
        // not found.
        int id;
        missingId: {
            id = R.id.ivIcon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvOptimize;
            TextView tvOptimize = rootView.findViewById(id);
            if (tvOptimize == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvlater;
            TextView tvlater = rootView.findViewById(id);
            if (tvlater == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException even though
            // every child lookup succeeded.
            return new ActivityNotifyBinding((FrameLayout) rootView, ivIcon, tvContent, tvOptimize, tvTitle, tvlater);
        }
        // Only the first missing id appears in the message; later ids are not searched once one
        // fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
