/*
 * Binds the activity_clean layout to typed references. The two inflate methods create the view
 * tree from that layout, and bind resolves twelve child views by id in a fixed order. If all
 * twelve are found, they are stored in final fields together with the root. The first id that is
 * not found ends the lookups and raises an exception naming it, so a caller either gets a complete
 * binding or none.
 */
package com.ralrobex.quickclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralrobex.quickclean.R;

public final class ActivityCleanBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCleanBroom;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayout llCleanUp;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RelativeLayout rlActionBar;

  @NonNull
  public final TextView tvCleanUp;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so instances come only through bind, which supplies views it has already checked.
   */
  private ActivityCleanBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCleanBroom, @NonNull ImageView ivTips, @NonNull LinearLayout llCleanUp,
      @NonNull ProgressBar mProgressBar, @NonNull RecyclerView mRecyclerView,
      @NonNull RelativeLayout rlActionBar, @NonNull TextView tvCleanUp, @NonNull TextView tvNum,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCleanBroom = ivCleanBroom;
    this.ivTips = ivTips;
    this.llCleanUp = llCleanUp;
    this.mProgressBar = mProgressBar;
    this.mRecyclerView = mRecyclerView;
    this.rlActionBar = rlActionBar;
    this.tvCleanUp = tvCleanUp;
    this.tvNum = tvNum;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCleanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's root instead of the parent. Attaching
    // is done separately below, which is why parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCleanBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding that lookup's id, so the report names the first missing view, not the last.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCleanBroom;
      ImageView ivCleanBroom = rootView.findViewById(id);
      if (ivCleanBroom == null) {
        break missingId;
      }

      id = R.id.ivTips;
      ImageView ivTips = rootView.findViewById(id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.llCleanUp;
      LinearLayout llCleanUp = rootView.findViewById(id);
      if (llCleanUp == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar mProgressBar = rootView.findViewById(id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      // The generic findViewById infers its type from the local variable. A view under this id
      // that is not a RecyclerView therefore causes a ClassCastException, not a null.
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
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

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; a different root type
      // throws a ClassCastException.
      return new ActivityCleanBinding((LinearLayout) rootView, ivBack, ivCleanBroom, ivTips,
          llCleanUp, mProgressBar, mRecyclerView, rlActionBar, tvCleanUp, tvNum, tvStatus, tvTitle,
          tvUnit);
    }
    // Turns the numeric id into a readable name, such as "com.ralrobex.quickclean:id/tvUnit", for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
