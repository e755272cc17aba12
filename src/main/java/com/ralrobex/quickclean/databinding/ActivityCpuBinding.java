/*
 * Binds the activity_cpu layout to typed references to ten child views and its LinearLayout root.
 * Both inflate methods build the tree and pass its root to bind. bind resolves each view by id in
 * a fixed order and calls the private constructor only when all are found. Otherwise it throws an
 * exception naming the first missing id, so no binding exists with a null field.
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

public final class ActivityCpuBinding implements ViewBinding {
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

  private ActivityCpuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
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

  /**
   * Returns the root unchanged; its type is narrowed from View to LinearLayout, so callers can use
   * it as such without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCpuBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCpuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs, while
    // the parent, if given, still builds its layout params.
    View root = inflater.inflate(R.layout.activity_cpu, parent, false);
    if (attachToParent) {
      // Manual attaching requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCpuBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its id before searching, so breaking out leaves id on the first view
    // not found. That id is what the exception message reports.
    missingId: {
      id = R.id.ivBack;
      // findViewById searches the root and its descendants and infers its return type from the
      // local variable. A view of another class under this id throws a ClassCastException rather
      // than returning null.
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

      return new ActivityCpuBinding((LinearLayout) rootView, ivBack, ivIcon, lavAnim1, lavAnim2,
          lavAnim3, llPage1, llPage2, llPage3, rlActionBar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
