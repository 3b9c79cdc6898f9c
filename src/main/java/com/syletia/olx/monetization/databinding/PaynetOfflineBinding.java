/*
 * Wraps the paynet_offline layout's root LinearLayout and exposes no child views, so bind does no
 * id lookups and cannot report a missing view. inflate creates the tree, optionally attaches it to
 * the parent, and passes it to bind, whose only check is the LinearLayout cast.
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

/** Binds the paynet_offline layout (an offline provider's payment details). */
public final class PaynetOfflineBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  private PaynetOfflineBinding(@NonNull android.widget.LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaynetOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaynetOfflineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.paynet_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaynetOfflineBinding bind(@NonNull View rootView) {
    // A root of any other type makes this cast throw ClassCastException, which is the only way
    // bind can fail.
    return new PaynetOfflineBinding((android.widget.LinearLayout) rootView);
  }
}
