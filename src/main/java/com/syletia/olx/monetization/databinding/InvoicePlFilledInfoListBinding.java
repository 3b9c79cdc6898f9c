/*
 * Holds typed references to the views of the invoice_pl_filled_info_list layout: a title and value
 * TextView pair for each of company, NIP, street, postal code, city and country, plus an edit
 * button. Both inflate overloads end in bind, and bind can also be called on a view that already
 * holds this layout. bind looks each view up by id under the root and throws a
 * NullPointerException naming the first id it cannot find, so every view field of a returned
 * binding refers to a found view. getRoot hands back the root ConstraintLayout so a caller can
 * place it on screen.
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

public final class InvoicePlFilledInfoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView cityTitle;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView companyTitle;

  /**
   * Not looked up by id: bind fills it from the root view itself, so content and getRoot() return
   * the same layout.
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
  public final TextView nip;

  @NonNull
  public final TextView nipTitle;

  @NonNull
  public final TextView postalCode;

  @NonNull
  public final TextView postalCodeTitle;

  @NonNull
  public final TextView street;

  @NonNull
  public final TextView streetTitle;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded.
   */
  private InvoicePlFilledInfoListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView city,
      @NonNull TextView cityTitle, @NonNull TextView company, @NonNull TextView companyTitle,
      @NonNull ConstraintLayout content, @NonNull TextView country, @NonNull TextView countryTitle,
      @NonNull Button editButton, @NonNull TextView nip, @NonNull TextView nipTitle,
      @NonNull TextView postalCode, @NonNull TextView postalCodeTitle, @NonNull TextView street,
      @NonNull TextView streetTitle) {
    this.rootView = rootView;
    this.city = city;
    this.cityTitle = cityTitle;
    this.company = company;
    this.companyTitle = companyTitle;
    this.content = content;
    this.country = country;
    this.countryTitle = countryTitle;
    this.editButton = editButton;
    this.nip = nip;
    this.nipTitle = nipTitle;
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
   * Inflates with no parent, so the root gets no layout parameters from a container and the caller
   * must add it to a hierarchy itself.
   */
  @NonNull
  public static InvoicePlFilledInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoicePlFilledInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is left false and done by hand below, so the inflater returns the root view rather
    // than the parent, and that root is what reaches bind.
    View root = inflater.inflate(R.layout.invoice_pl_filled_info_list, parent, false);
    // A true attachToParent needs a non-null parent, or addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ResourceType")
  @NonNull
  public static InvoicePlFilledInfoListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block ends either in the return below or in a break. A break skips the return
    // and falls through to the throw with id still holding the lookup that failed. Example: if
    // city is found but cityTitle is not, id is R.id.cityTitle and the message names that
    // resource.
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

      id = R.id.company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.companyTitle;
      TextView companyTitle = ViewBindings.findChildViewById(rootView, id);
      if (companyTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, but it runs only
      // after the first four lookups succeed, so a missing city is reported first.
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

      id = R.id.nip;
      TextView nip = ViewBindings.findChildViewById(rootView, id);
      if (nip == null) {
        break missingId;
      }

      id = R.id.nipTitle;
      TextView nipTitle = ViewBindings.findChildViewById(rootView, id);
      if (nipTitle == null) {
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

      // Reached only when every lookup above found a view.
      return new InvoicePlFilledInfoListBinding((ConstraintLayout) rootView, city, cityTitle,
          company, companyTitle, content, country, countryTitle, editButton, nip, nipTitle,
          postalCode, postalCodeTitle, street, streetTitle);
    }
    // getResourceName turns the numeric id into its package-qualified type/entry name for the
    // message. It throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
