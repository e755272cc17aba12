/*
 * Binds the fragment_home layout to typed fields for nine of its views plus the root. Both inflate
 * overloads inflate the layout without attaching it, optionally add it to a parent, and pass the
 * root to bind. Bind looks the views up by id in a fixed order, then either builds the binding
 * through the private constructor or throws naming the first missing id. All fields are final, so
 * a binding never changes after bind.
 */
package com.ralrobex.quickclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrobex.quickclean.R;

/**
 * Holds the views of fragment_home. Every field is non-null once bind returns.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView Clean;

  @NonNull
  public final FrameLayout flBattery;

  @NonNull
  public final LinearLayout llAntivirus;

  @NonNull
  public final LinearLayout llPhoneBoost;

  @NonNull
  public final RelativeLayout rlCpu;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvCpu;

  @NonNull
  public final TextView tvNumUnit;

  @NonNull
  public final TextView tvStatus;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView Clean,
      @NonNull FrameLayout flBattery, @NonNull LinearLayout llAntivirus,
      @NonNull LinearLayout llPhoneBoost, @NonNull RelativeLayout rlCpu,
      @NonNull TextView tvBattery, @NonNull TextView tvCpu, @NonNull TextView tvNumUnit,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.Clean = Clean;
    this.flBattery = flBattery;
    this.llAntivirus = llAntivirus;
    this.llPhoneBoost = llPhoneBoost;
    this.rlCpu = rlCpu;
    this.tvBattery = tvBattery;
    this.tvCpu = tvCpu;
    this.tvNumUnit = tvNumUnit;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The inflated layout root; bind found the other nine views by searching from it.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached, so the caller must attach or return getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so the layout root is returned even when parent is given.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    // Bind runs after addView, so if a view is missing the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findViewById checks rootView itself and all its descendants, so each view may sit at any
      // depth. When several are missing, the order of these checks decides which id the exception
      // names.
      id = R.id.Clean;
      LottieAnimationView Clean = rootView.findViewById(id);
      if (Clean == null) {
        break missingId;
      }

      id = R.id.flBattery;
      FrameLayout flBattery = rootView.findViewById(id);
      if (flBattery == null) {
        break missingId;
      }

      id = R.id.llAntivirus;
      LinearLayout llAntivirus = rootView.findViewById(id);
      if (llAntivirus == null) {
        break missingId;
      }

      id = R.id.llPhoneBoost;
      LinearLayout llPhoneBoost = rootView.findViewById(id);
      if (llPhoneBoost == null) {
        break missingId;
      }

      id = R.id.rlCpu;
      RelativeLayout rlCpu = rootView.findViewById(id);
      if (rlCpu == null) {
        break missingId;
      }

      id = R.id.tvBattery;
      TextView tvBattery = rootView.findViewById(id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tvCpu;
      TextView tvCpu = rootView.findViewById(id);
      if (tvCpu == null) {
        break missingId;
      }

      id = R.id.tvNumUnit;
      TextView tvNumUnit = rootView.findViewById(id);
      if (tvNumUnit == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, Clean, flBattery, llAntivirus,
          llPhoneBoost, rlCpu, tvBattery, tvCpu, tvNumUnit, tvStatus);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing tvCpu is
    // reported ending in :id/tvCpu.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind need no try block, and a layout
    // lacking one of these ids fails at once.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
