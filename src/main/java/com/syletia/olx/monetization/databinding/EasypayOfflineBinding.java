/*
 * Exposes the easypay_offline views: a LinearLayout root with a message TextView, a payment code
 * TextView and an amount TextView. ConfirmationOfflineFragmentBinding calls bind on the included
 * view it finds, and inflate covers standalone use. bind checks the message, the code and the
 * amount in that order and throws a NullPointerException naming the first one missing.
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

/** Binds the easypay_offline layout (an offline provider's payment details). */
public final class EasypayOfflineBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView easypayOfflineMessage;

  @NonNull
  public final android.widget.TextView payOfflineCode;

  @NonNull
  public final android.widget.TextView payOfflineAmount;

  private EasypayOfflineBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView easypayOfflineMessage, @NonNull android.widget.TextView payOfflineCode, @NonNull android.widget.TextView payOfflineAmount) {
    this.rootView = rootView;
    this.easypayOfflineMessage = easypayOfflineMessage;
    this.payOfflineCode = payOfflineCode;
    this.payOfflineAmount = payOfflineAmount;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EasypayOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EasypayOfflineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind needs, and not
    // the parent.
    View root = inflater.inflate(R.layout.easypay_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EasypayOfflineBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block breaks out on the first null, leaving id set to that view for the error
    // below.
    missingId: {
      id = R.id.easypayOfflineMessage;
      android.widget.TextView easypayOfflineMessage = ViewBindings.findChildViewById(rootView, id);
      if (easypayOfflineMessage == null) {
        break missingId;
      }

      id = R.id.payOfflineCode;
      android.widget.TextView payOfflineCode = ViewBindings.findChildViewById(rootView, id);
      if (payOfflineCode == null) {
        break missingId;
      }

      id = R.id.payOfflineAmount;
      android.widget.TextView payOfflineAmount = ViewBindings.findChildViewById(rootView, id);
      if (payOfflineAmount == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new EasypayOfflineBinding((android.widget.LinearLayout) rootView, easypayOfflineMessage, payOfflineCode, payOfflineAmount);
    }
    // When bound from ConfirmationOfflineFragmentBinding, this exception propagates through that
    // class's bind unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
