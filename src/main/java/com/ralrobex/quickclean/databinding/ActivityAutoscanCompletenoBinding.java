/*
 * Binds the activity_autoscan_completeno layout: a LinearLayout root with an ArcProgress view, an
 * action bar and six text views. inflate builds the layout and hands it to bind, which checks each
 * id in a fixed order and throws a NullPointerException naming the first absent one. Only a
 * complete set of views reaches the private constructor.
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
import com.ralrobex.quickclean.wdiget.ArcProgress;

public final class ActivityAutoscanCompletenoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findViewById's result is cast to ArcProgress on assignment, so a view of another class under
   * that id throws ClassCastException rather than taking the null branch.
   */
  @NonNull
  public final ArcProgress arcNum;

  @NonNull
  public final RelativeLayout rlActionBar;

  @NonNull
  public final TextView tvBoost;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRamPrcent;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvUsed;

  private ActivityAutoscanCompletenoBinding(@NonNull LinearLayout rootView,
      @NonNull ArcProgress arcNum, @NonNull RelativeLayout rlActionBar, @NonNull TextView tvBoost,
      @NonNull TextView tvFree, @NonNull TextView tvProgress, @NonNull TextView tvRamPrcent,
      @NonNull TextView tvSkip, @NonNull TextView tvUsed) {
    this.rootView = rootView;
    this.arcNum = arcNum;
    this.rlActionBar = rlActionBar;
    this.tvBoost = tvBoost;
    this.tvFree = tvFree;
    this.tvProgress = tvProgress;
    this.tvRamPrcent = tvRamPrcent;
    this.tvSkip = tvSkip;
    this.tvUsed = tvUsed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoscanCompletenoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoscanCompletenoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false during inflation. The flag is honoured by the addView
    // below, which requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_autoscan_completeno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoscanCompletenoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The layout id arc_Num is spelled differently from the field arcNum, so edit this reference
      // if the id is renamed.
      id = R.id.arc_Num;
      ArcProgress arcNum = rootView.findViewById(id);
      if (arcNum == null) {
        break missingId;
      }

      id = R.id.rlActionBar;
      RelativeLayout rlActionBar = rootView.findViewById(id);
      if (rlActionBar == null) {
        break missingId;
      }

      id = R.id.tvBoost;
      TextView tvBoost = rootView.findViewById(id);
      if (tvBoost == null) {
        break missingId;
      }

      id = R.id.tvFree;
      TextView tvFree = rootView.findViewById(id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // The field keeps its layout id's tvRamPrcent spelling, and the two must match for this
      // lookup to find the view.
      id = R.id.tvRamPrcent;
      TextView tvRamPrcent = rootView.findViewById(id);
      if (tvRamPrcent == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvUsed;
      TextView tvUsed = rootView.findViewById(id);
      if (tvUsed == null) {
        break missingId;
      }

      // All eight children have been found; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityAutoscanCompletenoBinding((LinearLayout) rootView, arcNum, rlActionBar,
          tvBoost, tvFree, tvProgress, tvRamPrcent, tvSkip, tvUsed);
    }
    // Example: a layout without tvSkip passes the first six lookups and breaks with id =
    // R.id.tvSkip. The message then names tvSkip's resource, and tvUsed is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
