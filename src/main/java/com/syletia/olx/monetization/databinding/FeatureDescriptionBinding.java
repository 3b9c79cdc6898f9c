/*
 * Wraps the feature_description layout, whose root is a ScrollView holding a ComposeView, an
 * ImageView and two TextViews, and exposes each child as a typed field. Both inflate overloads
 * inflate the layout without attaching it, optionally add it to the parent, and then pass the root
 * to bind. bind looks up the four children by ID in a fixed order and builds the binding only when
 * all are found; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.syletia.olx.monetization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syletia.olx.monetization.R;

public final class FeatureDescriptionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ComposeView featureBenefits;

  @NonNull
  public final ImageView featureImage;

  @NonNull
  public final TextView featureInfo;

  @NonNull
  public final TextView featureTitle;

  private FeatureDescriptionBinding(@NonNull ScrollView rootView,
      @NonNull ComposeView featureBenefits, @NonNull ImageView featureImage,
      @NonNull TextView featureInfo, @NonNull TextView featureTitle) {
    this.rootView = rootView;
    this.featureBenefits = featureBenefits;
    this.featureImage = featureImage;
    this.featureInfo = featureInfo;
    this.featureTitle = featureTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the view gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root rather than the parent, while
    // a non-null parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.feature_description, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null despite @Nullable, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureDescriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored in id before its lookup, so breaking out of this block leaves id holding
    // the first ID not found, and later children are not searched.
    missingId: {
      id = R.id.featureBenefits;
      ComposeView featureBenefits = ViewBindings.findChildViewById(rootView, id);
      if (featureBenefits == null) {
        break missingId;
      }

      id = R.id.featureImage;
      ImageView featureImage = ViewBindings.findChildViewById(rootView, id);
      if (featureImage == null) {
        break missingId;
      }

      id = R.id.featureInfo;
      TextView featureInfo = ViewBindings.findChildViewById(rootView, id);
      if (featureInfo == null) {
        break missingId;
      }

      id = R.id.featureTitle;
      TextView featureTitle = ViewBindings.findChildViewById(rootView, id);
      if (featureTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root type throws
      // ClassCastException.
      return new FeatureDescriptionBinding((ScrollView) rootView, featureBenefits, featureImage,
          featureInfo, featureTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
