/*
 * Binds the qiwi_offline layout, a LinearLayout root with a single text view, payOfflineCode.
 * inflate creates the tree without attaching, optionally adds it to the parent, then calls bind.
 * bind looks up payOfflineCode under the root and either returns the binding or throws a
 * NullPointerException naming that id.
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

/** Binds the qiwi_offline layout (an offline provider's payment details). */
public final class QiwiOfflineBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * payOfflineCode is never null on a returned instance, because bind reaches the constructor only
   * after finding this view.
   */
  @NonNull
  public final android.widget.TextView payOfflineCode;

  private QiwiOfflineBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView payOfflineCode) {
    this.rootView = rootView;
    this.payOfflineCode = payOfflineCode;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QiwiOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QiwiOfflineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.qiwi_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QiwiOfflineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, the labeled block still sends failure to the shared error path below. If
      // payOfflineCode is absent, the message names it.
      id = R.id.payOfflineCode;
      android.widget.TextView payOfflineCode = ViewBindings.findChildViewById(rootView, id);
      if (payOfflineCode == null) {
        break missingId;
      }

      // The cast to LinearLayout is the last check; any other root type throws ClassCastException.
      return new QiwiOfflineBinding((android.widget.LinearLayout) rootView, payOfflineCode);
    }
    // Converting the id to its resource name makes the exception message readable instead of
    // showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
