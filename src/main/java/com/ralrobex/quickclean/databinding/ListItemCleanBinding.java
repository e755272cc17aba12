/*
 * Holds typed references to the six views of the list_item_clean layout, whose root is a
 * LinearLayout. The inflate overloads create that layout and pass the root to bind. bind looks up
 * each child by ID and builds the holder only when all six are found; otherwise it throws with the
 * name of the first missing ID. After construction the fields are final, so a holder always refers
 * to one inflated row.
 */
package com.ralrobex.quickclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrobex.quickclean.R;

/** ListItemCleanBinding implementation for list_item_clean.xml. */
public final class ListItemCleanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivstatus;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  private ListItemCleanBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivstatus, @NonNull ProgressBar progress, @NonNull TextView tvNum,
      @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivstatus = ivstatus;
    this.progress = progress;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCleanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root then carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachment off, so the view tree is complete before it is
    // optionally added to the parent. This means parent must be non-null whenever attachToParent
    // is true, or addView throws.
    View root = inflater.inflate(R.layout.list_item_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCleanBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before calling findViewById, so that breaking out of this
    // block leaves id naming the view that was not found.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivstatus;
      ImageView ivstatus = rootView.findViewById(id);
      if (ivstatus == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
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

      // The cast requires the given root to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new ListItemCleanBinding((LinearLayout) rootView, ivIcon, ivstatus, progress, tvNum,
          tvTitle, tvUnit);
    }
    // getResourceName gives the full package:type/entry name. For example, if tvNum is absent, the
    // message ends with that ID's full resource name, and the first three views found earlier are
    // discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
