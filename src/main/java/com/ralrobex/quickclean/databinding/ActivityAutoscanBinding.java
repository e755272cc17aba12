/*
 * Binds the activity_autoscan layout, a LinearLayout root holding one required Lottie animation
 * view. inflate creates the layout and calls bind. bind throws a NullPointerException naming
 * lavAnim if that view is absent, and otherwise wraps the root and the animation view.
 */
package com.ralrobex.quickclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrobex.quickclean.R;

public final class ActivityAutoscanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lavAnim;

  private ActivityAutoscanBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lavAnim) {
    this.rootView = rootView;
    this.lavAnim = lavAnim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoscanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation rather than in the inflater, so the returned view is the
    // layout's own root. Passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_autoscan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoscanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lavAnim;
      LottieAnimationView lavAnim = rootView.findViewById(id);
      if (lavAnim == null) {
        break missingId;
      }

      // The only lookup has succeeded, so construction can fail here only at the cast, which
      // requires a LinearLayout root.
      return new ActivityAutoscanBinding((LinearLayout) rootView, lavAnim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
