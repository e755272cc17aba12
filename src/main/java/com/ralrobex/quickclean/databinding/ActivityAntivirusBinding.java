/*
 * Gives typed access to the activity_antivirus layout's ten required child views: two image views,
 * three Lottie animation views, three linear-layout pages, an action bar and a title. inflate
 * builds the layout and calls bind, which finds each id in declaration order. bind throws a
 * NullPointerException naming the first id not found, so callers never see a partly filled
 * binding.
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

public final class ActivityAntivirusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Each of the three animation views is looked up by its own id. A layout missing any one of them
   * fails bind, even if the others exist.
   */
  @NonNull
  public final LottieAnimationView lavAnim1;

  @NonNull
  public final LottieAnimationView lavAnim2;

  @NonNull
  public final LottieAnimationView lavAnim3;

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

  private ActivityAntivirusBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivIcon, @NonNull LottieAnimationView lavAnim1,
      @NonNull LottieAnimationView lavAnim2, @NonNull LottieAnimationView lavAnim3,
      @NonNull LinearLayout llPage1, @NonNull LinearLayout llPage2, @NonNull LinearLayout llPage3,
      @NonNull RelativeLayout rlActionBar, @NonNull TextView tvTitle) {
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
  public static ActivityAntivirusBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience form has no parent: the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAntivirusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params for the root; attaching is
    // done explicitly below. Passing true requires a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_antivirus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAntivirusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Example: if ivBack and ivIcon are found but lavAnim1 is absent, id still holds
      // R.id.lavAnim1 at the break. The exception names that id, and the later views are never
      // looked up.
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

      // The root cast requires a LinearLayout at the top of the layout; a different root class
      // throws ClassCastException.
      return new ActivityAntivirusBinding((LinearLayout) rootView, ivBack, ivIcon, lavAnim1,
          lavAnim2, lavAnim3, llPage1, llPage2, llPage3, rlActionBar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
