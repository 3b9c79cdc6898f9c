/*
 * Wraps a view tree inflated from invoice_expandable_description and exposes four of its
 * descendants as typed final fields. Both inflate overloads end in bind, which resolves each
 * required id in turn and either builds the binding or throws naming the first id it could not
 * find.
 */
package com.syletia.olx.monetization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syletia.olx.monetization.R;

/** Binds the invoice_expandable_description layout. */
public final class InvoiceExpandableDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc3;

  @NonNull
  public final LinearLayout expandedViews;

  @NonNull
  public final TextView readLess;

  @NonNull
  public final TextView readMore;

  private InvoiceExpandableDescriptionBinding(@NonNull LinearLayout rootView, @NonNull TextView desc3, @NonNull LinearLayout expandedViews, @NonNull TextView readLess, @NonNull TextView readMore) {
    this.rootView = rootView;
    this.desc3 = desc3;
    this.expandedViews = expandedViews;
    this.readLess = readLess;
    this.readMore = readMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceExpandableDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceExpandableDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than parent, as
    // bind needs; parent is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.invoice_expandable_description, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ResourceType")
  @NonNull
  public static InvoiceExpandableDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so after a break id names the missing view;
    // checking stops at the first miss.
    missingId: {
      id = R.id.desc3;
      TextView desc3 = ViewBindings.findChildViewById(rootView, id);
      if (desc3 == null) {
        break missingId;
      }

      id = R.id.expandedViews;
      LinearLayout expandedViews = ViewBindings.findChildViewById(rootView, id);
      if (expandedViews == null) {
        break missingId;
      }

      id = R.id.readLess;
      TextView readLess = ViewBindings.findChildViewById(rootView, id);
      if (readLess == null) {
        break missingId;
      }

      id = R.id.readMore;
      TextView readMore = ViewBindings.findChildViewById(rootView, id);
      if (readMore == null) {
        break missingId;
      }

      // The cast assumes rootView is this layout's LinearLayout root; another view type throws
      // ClassCastException.
      return new InvoiceExpandableDescriptionBinding((LinearLayout) rootView, desc3, expandedViews, readLess, readMore);
    }
    // Example: with readLess absent, id holds R.id.readLess and the message ends with its resource
    // name in package:id/readLess form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
