/*
 * Holds typed references to the views of the invoice_pl_private_seller_info layout: title and
 * value TextViews for name, street, postal code, city and country, an invoiceDetails TextView and
 * an edit button. Both inflate overloads create the layout and end in bind, which can also be
 * called directly on an existing root view. bind resolves each child by id in field order, from
 * city to streetTitle, and throws a NullPointerException naming the first id in that order that it
 * could not find. getRoot returns the root ConstraintLayout that bind received.
 */
package com.syletia.olx.monetization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syletia.olx.monetization.R;

public final class InvoicePlPrivateSellerInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView cityTitle;

  /**
   * Shares its object with the root: bind casts rootView into this field instead of searching for
   * a child.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView countryTitle;

  @NonNull
  public final Button editButton;

  @NonNull
  public final TextView invoiceDetails;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final TextView postalCode;

  @NonNull
  public final TextView postalCodeTitle;

  @NonNull
  public final TextView street;

  @NonNull
  public final TextView streetTitle;

  /**
   * Private, so a binding can only come out of bind, which checks every view before calling this.
   */
  private InvoicePlPrivateSellerInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView city, @NonNull TextView cityTitle, @NonNull ConstraintLayout content,
      @NonNull TextView country, @NonNull TextView countryTitle, @NonNull Button editButton,
      @NonNull TextView invoiceDetails, @NonNull TextView name, @NonNull TextView nameTitle,
      @NonNull TextView postalCode, @NonNull TextView postalCodeTitle, @NonNull TextView street,
      @NonNull TextView streetTitle) {
    this.rootView = rootView;
    this.city = city;
    this.cityTitle = cityTitle;
    this.content = content;
    this.country = country;
    this.countryTitle = countryTitle;
    this.editButton = editButton;
    this.invoiceDetails = invoiceDetails;
    this.name = name;
    this.nameTitle = nameTitle;
    this.postalCode = postalCode;
    this.postalCodeTitle = postalCodeTitle;
    this.street = street;
    this.streetTitle = streetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root has no container layout parameters and is not attached
   * anywhere.
   */
  @NonNull
  public static InvoicePlPrivateSellerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoicePlPrivateSellerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root parent-based layout parameters
    // while still returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.invoice_pl_private_seller_info, parent, false);
    // Calling with attachToParent true and a null parent fails with a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ResourceType")
  @NonNull
  public static InvoicePlPrivateSellerInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and reaching the throw
    // below with id set to that lookup. Example: a layout lacking only invoiceDetails gets past
    // city through editButton, then breaks with id equal to R.id.invoiceDetails.
    missingId: {
      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.cityTitle;
      TextView cityTitle = ViewBindings.findChildViewById(rootView, id);
      if (cityTitle == null) {
        break missingId;
      }

      // Cast rather than looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, after city and cityTitle were found.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.countryTitle;
      TextView countryTitle = ViewBindings.findChildViewById(rootView, id);
      if (countryTitle == null) {
        break missingId;
      }

      id = R.id.editButton;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.invoiceDetails;
      TextView invoiceDetails = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetails == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameTitle;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.postalCode;
      TextView postalCode = ViewBindings.findChildViewById(rootView, id);
      if (postalCode == null) {
        break missingId;
      }

      id = R.id.postalCodeTitle;
      TextView postalCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeTitle == null) {
        break missingId;
      }

      id = R.id.street;
      TextView street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      id = R.id.streetTitle;
      TextView streetTitle = ViewBindings.findChildViewById(rootView, id);
      if (streetTitle == null) {
        break missingId;
      }

      // Only reached when no lookup broke out of the block.
      return new InvoicePlPrivateSellerInfoBinding((ConstraintLayout) rootView, city, cityTitle,
          content, country, countryTitle, editButton, invoiceDetails, name, nameTitle, postalCode,
          postalCodeTitle, street, streetTitle);
    }
    // The id left over from the failed lookup becomes a readable resource name. An id with no
    // resource makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
