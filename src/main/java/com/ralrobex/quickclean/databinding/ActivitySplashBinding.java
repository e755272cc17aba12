/*
 * Binds the splash layout, whose only looked-up view is the progress bar under a LinearLayout
 * root. inflate inflates the layout and passes its root to bind, which finds the bar by id or
 * throws naming the missing id.
 */
package com.ralrobex.quickclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrobex.quickclean.R;

/**
 * Holds the progress bar of activity_splash.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar mProgressBar;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar mProgressBar) {
    this.rootView = rootView;
    this.mProgressBar = mProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand only when asked, so a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mProgressBar;
      ProgressBar mProgressBar = rootView.findViewById(id);
      if (mProgressBar == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is any
      // other type.
      return new ActivitySplashBinding((LinearLayout) rootView, mProgressBar);
    }
    // Reached only when the progress bar is absent, so the message always names mProgressBar's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
