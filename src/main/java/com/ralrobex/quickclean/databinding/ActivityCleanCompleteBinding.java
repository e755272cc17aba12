/*
 * Binds the activity_clean_complete layout to typed references to eleven child views plus its
 * LinearLayout root. inflate creates the tree and always routes it through bind. bind looks each
 * view up by id and either returns a binding whose fields are all non-null or throws on the first
 * id it cannot find. getRoot hands back the same root that was bound, for use as the screen's
 * content or as a child of a parent.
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

import com.airbnb.lottie.LottieAnimationView;
import com.ralrobex.quickclean.R;

public final class ActivityCleanCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adspace;

  @NonNull
  public final FrameLayout flPage1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LottieAnimationView lavAnim;

  @NonNull
  public final LinearLayout llPage2;

  @NonNull
  public final RelativeLayout rlActionBar;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvMemory;

  @NonNull
  public final TextView tvSpace;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every field is set once from views that bind has already found.
   */
  private ActivityCleanCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adspace, @NonNull FrameLayout flPage1, @NonNull ImageView ivBack,
      @NonNull LottieAnimationView lavAnim, @NonNull LinearLayout llPage2,
      @NonNull RelativeLayout rlActionBar, @NonNull TextView tvFile, @NonNull TextView tvMemory,
      @NonNull TextView tvSpace, @NonNull TextView tvSpeed, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adspace = adspace;
    this.flPage1 = flPage1;
    this.ivBack = ivBack;
    this.lavAnim = lavAnim;
    this.llPage2 = llPage2;
    this.rlActionBar = rlActionBar;
    this.tvFile = tvFile;
    this.tvMemory = tvMemory;
    this.tvSpace = tvSpace;
    this.tvSpeed = tvSpeed;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCleanCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form inflates with no parent and no attaching, leaving the root without layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCleanCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns the layout's root rather than the parent. The
    // parent is only used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_clean_complete, parent, false);
    if (attachToParent) {
      // Attaching by hand means a true attachToParent with a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCleanCompleteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, starting with adspace. Each one sets id first, so a break
    // leaves id on the view that failed. If adspace and flPage1 are found but ivBack is missing,
    // id ends as R.id.ivBack, and lavAnim onward are never searched.
    missingId: {
      id = R.id.adspace;
      FrameLayout adspace = rootView.findViewById(id);
      if (adspace == null) {
        break missingId;
      }

      id = R.id.flPage1;
      FrameLayout flPage1 = rootView.findViewById(id);
      if (flPage1 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lavAnim;
      LottieAnimationView lavAnim = rootView.findViewById(id);
      if (lavAnim == null) {
        break missingId;
      }

      id = R.id.llPage2;
      LinearLayout llPage2 = rootView.findViewById(id);
      if (llPage2 == null) {
        break missingId;
      }

      id = R.id.rlActionBar;
      RelativeLayout rlActionBar = rootView.findViewById(id);
      if (rlActionBar == null) {
        break missingId;
      }

      id = R.id.tvFile;
      TextView tvFile = rootView.findViewById(id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tvMemory;
      TextView tvMemory = rootView.findViewById(id);
      if (tvMemory == null) {
        break missingId;
      }

      id = R.id.tvSpace;
      TextView tvSpace = rootView.findViewById(id);
      if (tvSpace == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise a ClassCastException
      // is thrown.
      return new ActivityCleanCompleteBinding((LinearLayout) rootView, adspace, flPage1, ivBack,
          lavAnim, llPage2, rlActionBar, tvFile, tvMemory, tvSpace, tvSpeed, tvTitle);
    }
    // The label and this local share the name missingId, which Java allows because labels have a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, e.g.
    // "com.ralrobex.quickclean:id/adspace", rather than leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
