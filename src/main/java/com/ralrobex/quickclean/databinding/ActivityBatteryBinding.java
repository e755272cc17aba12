/*
 * Binds the activity_battery layout to typed view references. inflate builds the view tree and
 * hands its root to bind, which looks up ten child views by id and passes them, with the root, to
 * the private constructor. An instance can come only from inflate or bind, and by then every field
 * holds a non-null view, so callers can use the fields without further lookups or null checks.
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

public final class ActivityBatteryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIcon;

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

  /**
   * Private, so each instance comes from bind, which has already null-checked every argument.
   */
  private ActivityBatteryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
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
  public static ActivityBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the call returns the layout's own root rather
    // than the parent, which is what bind must receive; the parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_battery, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatteryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found. For example, if ivBack is found but ivIcon is not, the break after that lookup leaves
    // id equal to R.id.ivIcon, and later ids are never tried.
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

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityBatteryBinding((LinearLayout) rootView, ivBack, ivIcon, lavAnim1, lavAnim2,
          lavAnim3, llPage1, llPage2, llPage3, rlActionBar, tvTitle);
    }
    // Reached only through a break, since a successful run returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
