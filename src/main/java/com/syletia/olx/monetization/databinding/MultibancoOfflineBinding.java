/*
 * Wraps a LinearLayout view tree inflated from multibanco_offline and exposes three TextViews as
 * typed fields. Both inflate overloads end in bind, which resolves the ids in the order
 * multibancoDescription, payOfflineEntity, payOfflineReference and either builds the binding or
 * throws naming the first one missing.
 */
package com.syletia.olx.monetization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syletia.olx.monetization.R;

/** Binds the multibanco_offline layout (an offline provider's payment details). */
public final class MultibancoOfflineBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView multibancoDescription;

  @NonNull
  public final android.widget.TextView payOfflineEntity;

  @NonNull
  public final android.widget.TextView payOfflineReference;

  /**
   * Private, so every instance comes from bind with all three views non-null.
   */
  private MultibancoOfflineBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView multibancoDescription, @NonNull android.widget.TextView payOfflineEntity, @NonNull android.widget.TextView payOfflineReference) {
    this.rootView = rootView;
    this.multibancoDescription = multibancoDescription;
    this.payOfflineEntity = payOfflineEntity;
    this.payOfflineReference = payOfflineReference;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultibancoOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes from XML are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultibancoOfflineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root, not parent; parent still
    // supplies matching layout params.
    View root = inflater.inflate(R.layout.multibanco_offline, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultibancoOfflineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.multibancoDescription;
      android.widget.TextView multibancoDescription = ViewBindings.findChildViewById(rootView, id);
      if (multibancoDescription == null) {
        break missingId;
      }

      id = R.id.payOfflineEntity;
      android.widget.TextView payOfflineEntity = ViewBindings.findChildViewById(rootView, id);
      if (payOfflineEntity == null) {
        break missingId;
      }

      id = R.id.payOfflineReference;
      android.widget.TextView payOfflineReference = ViewBindings.findChildViewById(rootView, id);
      if (payOfflineReference == null) {
        break missingId;
      }

      // The cast assumes rootView is this layout's LinearLayout root; another view type throws
      // ClassCastException.
      return new MultibancoOfflineBinding((android.widget.LinearLayout) rootView, multibancoDescription, payOfflineEntity, payOfflineReference);
    }
    // Example: with multibancoDescription found and payOfflineEntity absent, id holds
    // R.id.payOfflineEntity and payOfflineReference is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
