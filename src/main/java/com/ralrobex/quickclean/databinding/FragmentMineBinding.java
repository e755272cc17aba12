/*
 * Binds the mine fragment's layout: the about and settings rows and the two text views for a
 * number and its unit. inflate builds the view tree and passes its root to bind. bind finds the
 * four views by id in a fixed order, stops at the first missing one and throws naming it;
 * otherwise it wraps them all with the root.
 */
package com.ralrobex.quickclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrobex.quickclean.R;

/**
 * Holds the views of fragment_mine. Every field is non-null once bind returns.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlSet;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlAbout,
      @NonNull RelativeLayout rlSet, @NonNull TextView tvNum, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.rlAbout = rlAbout;
    this.rlSet = rlSet;
    this.tvNum = tvNum;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build layout params against,
    // so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater from attaching. The addView below does that, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters only for the error: if both rlSet and tvUnit are missing, the exception names
    // rlSet.
    missingId: {
      id = R.id.rlAbout;
      RelativeLayout rlAbout = rootView.findViewById(id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rlSet;
      RelativeLayout rlSet = rootView.findViewById(id);
      if (rlSet == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      return new FragmentMineBinding((LinearLayout) rootView, rlAbout, rlSet, tvNum, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
