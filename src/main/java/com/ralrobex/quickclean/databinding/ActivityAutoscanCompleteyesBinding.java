/*
 * Binds the activity_autoscan_completeyes layout: a LinearLayout root with an image view, a
 * linear-layout container, an action bar and four text views. inflate creates the layout and
 * delegates to bind, which finds each of the seven ids in order. bind throws a
 * NullPointerException naming the first missing id, and otherwise builds the binding in one step.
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

public final class ActivityAutoscanCompleteyesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCleanBroom;

  @NonNull
  public final LinearLayout llCleanUp;

  @NonNull
  public final RelativeLayout rlActionBar;

  @NonNull
  public final TextView tvCleanUp;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvUnit;

  /**
   * The constructor is private and bind is its only caller, so every argument here is already
   * known to be non-null.
   */
  private ActivityAutoscanCompleteyesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCleanBroom, @NonNull LinearLayout llCleanUp,
      @NonNull RelativeLayout rlActionBar, @NonNull TextView tvCleanUp, @NonNull TextView tvNum,
      @NonNull TextView tvSkip, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivCleanBroom = ivCleanBroom;
    this.llCleanUp = llCleanUp;
    this.rlActionBar = rlActionBar;
    this.tvCleanUp = tvCleanUp;
    this.tvNum = tvNum;
    this.tvSkip = tvSkip;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoscanCompleteyesBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attaching, giving a free-standing root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoscanCompleteyesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout's own root, which bind
    // needs. Passing true for attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_autoscan_completeyes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoscanCompleteyesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivCleanBroom;
      ImageView ivCleanBroom = rootView.findViewById(id);
      if (ivCleanBroom == null) {
        break missingId;
      }

      // The result is typed as LinearLayout on assignment, so a view of a different class under
      // llCleanUp throws ClassCastException instead of reaching the null check.
      id = R.id.llCleanUp;
      LinearLayout llCleanUp = rootView.findViewById(id);
      if (llCleanUp == null) {
        break missingId;
      }

      id = R.id.rlActionBar;
      RelativeLayout rlActionBar = rootView.findViewById(id);
      if (rlActionBar == null) {
        break missingId;
      }

      id = R.id.tvCleanUp;
      TextView tvCleanUp = rootView.findViewById(id);
      if (tvCleanUp == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // Casting the root to LinearLayout matches getRoot's return type; any other top-level class
      // throws ClassCastException.
      return new ActivityAutoscanCompleteyesBinding((LinearLayout) rootView, ivCleanBroom,
          llCleanUp, rlActionBar, tvCleanUp, tvNum, tvSkip, tvUnit);
    }
    // If only tvUnit is absent, say, the six earlier lookups all pass and the message names
    // tvUnit's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
