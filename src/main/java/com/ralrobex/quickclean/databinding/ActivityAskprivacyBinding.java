/*
 * Binds the activity_askprivacy layout, whose root is a RelativeLayout, to a checkbox and five
 * text views. inflate creates the layout and defers to bind, which looks up each id in turn and
 * throws a NullPointerException naming the first one missing. Only when all six are found does
 * bind build the binding through the private constructor.
 */
package com.ralrobex.quickclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrobex.quickclean.R;

public final class ActivityAskprivacyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvSubTitle;

  private ActivityAskprivacyBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbPrivacy,
      @NonNull TextView tvAppName, @NonNull TextView tvContinue, @NonNull TextView tvPrivacy,
      @NonNull TextView tvStart, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.cbPrivacy = cbPrivacy;
    this.tvAppName = tvAppName;
    this.tvContinue = tvContinue;
    this.tvPrivacy = tvPrivacy;
    this.tvStart = tvStart;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAskprivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAskprivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. When attachToParent is true, the root is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_askprivacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAskprivacyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cbPrivacy;
      CheckBox cbPrivacy = rootView.findViewById(id);
      if (cbPrivacy == null) {
        break missingId;
      }

      // The layout id is spelled tv_appName while the field is tvAppName, so renaming the id in
      // the layout means changing this R.id reference too.
      id = R.id.tv_appName;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      // This has the same spelling mismatch as above: the id tv_subTitle feeds the field
      // tvSubTitle.
      id = R.id.tv_subTitle;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout matches getRoot's return type; a layout with another root class
      // throws ClassCastException.
      return new ActivityAskprivacyBinding((RelativeLayout) rootView, cbPrivacy, tvAppName,
          tvContinue, tvPrivacy, tvStart, tvSubTitle);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message. For
    // example, a missing cbPrivacy gives a message ending in id/cbPrivacy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
