/*
 * Gives typed access to the payshop_offline layout's two text views, payshopDescription and
 * payOfflineLimit, under a LinearLayout root. Callers can inflate with or without a parent, or
 * bind an existing view. Every path checks both ids in that order and throws a
 * NullPointerException naming the first absent one before any binding exists, so a returned
 * instance has both fields set.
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

/** Binds the payshop_offline layout (an offline provider's payment details). */
public final class PayshopOfflineBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView payshopDescription;

  @NonNull
  public final android.widget.TextView payOfflineLimit;

  private PayshopOfflineBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView payshopDescription, @NonNull android.widget.TextView payOfflineLimit) {
    this.rootView = rootView;
    this.payshopDescription = payshopDescription;
    this.payOfflineLimit = payOfflineLimit;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayshopOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayshopOfflineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument is fixed at false, and attaching is done afterwards by addView. This way
    // bind receives the inflated layout root rather than the parent, which LayoutInflater returns
    // when it attaches.
    View root = inflater.inflate(R.layout.payshop_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayshopOfflineBinding bind(@NonNull View rootView) {
    int id;
    // If payshopDescription is missing, the block exits before payOfflineLimit is looked up. The
    // message then reports payshopDescription even when both views are absent.
    missingId: {
      id = R.id.payshopDescription;
      android.widget.TextView payshopDescription = ViewBindings.findChildViewById(rootView, id);
      if (payshopDescription == null) {
        break missingId;
      }

      id = R.id.payOfflineLimit;
      android.widget.TextView payOfflineLimit = ViewBindings.findChildViewById(rootView, id);
      if (payOfflineLimit == null) {
        break missingId;
      }

      // All lookups have passed at this point; a root that is not a LinearLayout still fails with
      // ClassCastException.
      return new PayshopOfflineBinding((android.widget.LinearLayout) rootView, payshopDescription, payOfflineLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
