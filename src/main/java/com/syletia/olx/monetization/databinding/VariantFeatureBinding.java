/*
 * Binds the variant_feature layout, a ConstraintLayout root holding two image views and a label,
 * to typed fields. Both inflate overloads inflate it without attaching through the inflater and
 * then call bind, which checks featureInfo, featureLabel and tick in that order and throws a
 * NullPointerException naming the first one missing.
 */
package com.syletia.olx.monetization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syletia.olx.monetization.R;

public final class VariantFeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView featureInfo;

  @NonNull
  public final TextView featureLabel;

  @NonNull
  public final ImageView tick;

  private VariantFeatureBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView featureInfo,
      @NonNull TextView featureLabel, @NonNull ImageView tick) {
    this.rootView = rootView;
    this.featureInfo = featureInfo;
    this.featureLabel = featureLabel;
    this.tick = tick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VariantFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VariantFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; when attachToParent is true it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.variant_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VariantFeatureBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Example: with featureInfo and featureLabel present but tick absent, id ends as R.id.tick and
    // the exception message carries its resource name, of the form package:id/tick.
    missingId: {
      id = R.id.featureInfo;
      ImageView featureInfo = ViewBindings.findChildViewById(rootView, id);
      if (featureInfo == null) {
        break missingId;
      }

      id = R.id.featureLabel;
      TextView featureLabel = ViewBindings.findChildViewById(rootView, id);
      if (featureLabel == null) {
        break missingId;
      }

      id = R.id.tick;
      ImageView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all three lookups have passed.
      return new VariantFeatureBinding((ConstraintLayout) rootView, featureInfo, featureLabel,
          tick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
