/*
 * Wraps the invoice_banner views: a LinearLayout root exposed both as the root and as container, a
 * title TextView, a data TextView and a change-details button. bind looks up the title, data and
 * button in that order and throws a NullPointerException naming the first one missing. The
 * container is never looked up on its own.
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

/** Binds the invoice_banner layout: the invoice data a payment is billed to. */
public final class InvoiceBannerBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Not a separate child: bind passes the root for it, so container and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.TextView invoiceTitle;

  @NonNull
  public final android.widget.TextView invoiceData;

  @NonNull
  public final android.widget.Button invoiceChangeDetails;

  private InvoiceBannerBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout container, @NonNull android.widget.TextView invoiceTitle, @NonNull android.widget.TextView invoiceData, @NonNull android.widget.Button invoiceChangeDetails) {
    this.rootView = rootView;
    this.container = container;
    this.invoiceTitle = invoiceTitle;
    this.invoiceData = invoiceData;
    this.invoiceChangeDetails = invoiceChangeDetails;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that bind gets the banner's own root; attaching happens below only
    // when asked.
    View root = inflater.inflate(R.layout.invoice_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups start with the title because the container needs none; id is set before each
      // so a break can report it.
      id = R.id.invoiceTitle;
      android.widget.TextView invoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitle == null) {
        break missingId;
      }

      id = R.id.invoiceData;
      android.widget.TextView invoiceData = ViewBindings.findChildViewById(rootView, id);
      if (invoiceData == null) {
        break missingId;
      }

      id = R.id.invoiceChangeDetails;
      android.widget.Button invoiceChangeDetails = ViewBindings.findChildViewById(rootView, id);
      if (invoiceChangeDetails == null) {
        break missingId;
      }

      // rootView is cast twice, once for the root field and once for container, so both fail
      // together if the top element is not a LinearLayout.
      return new InvoiceBannerBinding((android.widget.LinearLayout) rootView, (android.widget.LinearLayout) rootView, invoiceTitle, invoiceData, invoiceChangeDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
