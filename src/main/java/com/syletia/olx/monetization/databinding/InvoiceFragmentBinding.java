/*
 * Wraps the view tree inflated from invoice_fragment and exposes 32 of its descendants as typed
 * final fields: text fields with their input layouts, spinners, radio controls, a progress bar, a
 * button and a Compose host. Both inflate overloads end in bind, which resolves the ids one by one
 * in alphabetical order. It then either hands all 32 views plus the FrameLayout root to the
 * private constructor or throws a NullPointerException naming the first id it could not find.
 * Nothing here sets text, listeners, adapters or visibility; the binding only holds references
 * into the tree.
 */
package com.syletia.olx.monetization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syletia.olx.monetization.R;

/** Binds the invoice_fragment layout. */
public final class InvoiceFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as FrameLayout, which is the type bind casts
   * the root to.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field is non-null once the binding exists, since bind throws before construction
   * if any required view is absent.
   */
  @NonNull
  public final TextInputEditText invoiceAddress;

  /**
   * Each edit text and its TextInputLayout are separate fields found by separate ids; bind does
   * not check that one sits inside the other.
   */
  @NonNull
  public final TextInputLayout invoiceAddressLayout;

  @NonNull
  public final TextView invoiceAddressTitle;

  @NonNull
  public final LinearLayout invoiceBusinessGroup;

  /**
   * One of the two RadioButtons, with invoicePrivateType; bind requires both and
   * invoiceTypeSelector but checks neither their membership in that group nor which button is
   * checked.
   */
  @NonNull
  public final RadioButton invoiceBusinessType;

  @NonNull
  public final TextInputEditText invoiceCompanyName;

  @NonNull
  public final TextInputLayout invoiceCompanyNameLayout;

  /**
   * One of five Spinners bound here; none gets an adapter or selection from this class.
   */
  @NonNull
  public final Spinner invoiceCompanyNamePrefix;

  /**
   * A second LinearLayout besides invoiceBusinessGroup; both are looked up by id only, with no
   * check on what they contain.
   */
  @NonNull
  public final LinearLayout invoiceContentContainer;

  @NonNull
  public final TextInputEditText invoiceEmail;

  @NonNull
  public final TextInputLayout invoiceEmailLayout;

  @NonNull
  public final TextInputEditText invoiceFirstName;

  @NonNull
  public final TextInputLayout invoiceFirstNameLayout;

  @NonNull
  public final TextInputEditText invoiceLastName;

  @NonNull
  public final TextInputLayout invoiceLastNameLayout;

  /**
   * Left with whatever visibility the layout gives it; bind does not change it.
   */
  @NonNull
  public final ProgressBar invoiceLoading;

  @NonNull
  public final TextInputEditText invoiceLocation;

  @NonNull
  public final TextInputLayout invoiceLocationLayout;

  @NonNull
  public final TextInputEditText invoicePhone;

  @NonNull
  public final TextInputLayout invoicePhoneLayout;

  @NonNull
  public final RadioButton invoicePrivateType;

  @NonNull
  public final TextInputEditText invoiceRegistrationNo;

  @NonNull
  public final TextInputLayout invoiceRegistrationNoLayout;

  /**
   * invoiceRegistrationNoPostfix, invoiceRegistrationNoPrefix1 and invoiceRegistrationNoPrefix2
   * are three distinct Spinners with three ids, resolved in that order.
   */
  @NonNull
  public final Spinner invoiceRegistrationNoPostfix;

  @NonNull
  public final Spinner invoiceRegistrationNoPrefix1;

  @NonNull
  public final Spinner invoiceRegistrationNoPrefix2;

  /**
   * No click listener is set here; bind only resolves the view.
   */
  @NonNull
  public final Button invoiceSubmitButton;

  @NonNull
  public final RadioGroup invoiceTypeSelector;

  @NonNull
  public final TextInputEditText invoiceVatNo;

  @NonNull
  public final TextInputLayout invoiceVatNoLayout;

  @NonNull
  public final Spinner invoiceVatNoPrefix;

  /**
   * A ComposeView shows nothing until setContent is called on it, which this class never does.
   */
  @NonNull
  public final ComposeView warningBanner;

  /**
   * Takes the root and 32 views by position; many neighbours share a type, so a reordered argument
   * in bind's call would still compile and bind the wrong view to a field.
   */
  private InvoiceFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextInputEditText invoiceAddress, @NonNull TextInputLayout invoiceAddressLayout, @NonNull TextView invoiceAddressTitle, @NonNull LinearLayout invoiceBusinessGroup, @NonNull RadioButton invoiceBusinessType, @NonNull TextInputEditText invoiceCompanyName, @NonNull TextInputLayout invoiceCompanyNameLayout, @NonNull Spinner invoiceCompanyNamePrefix, @NonNull LinearLayout invoiceContentContainer, @NonNull TextInputEditText invoiceEmail, @NonNull TextInputLayout invoiceEmailLayout, @NonNull TextInputEditText invoiceFirstName, @NonNull TextInputLayout invoiceFirstNameLayout, @NonNull TextInputEditText invoiceLastName, @NonNull TextInputLayout invoiceLastNameLayout, @NonNull ProgressBar invoiceLoading, @NonNull TextInputEditText invoiceLocation, @NonNull TextInputLayout invoiceLocationLayout, @NonNull TextInputEditText invoicePhone, @NonNull TextInputLayout invoicePhoneLayout, @NonNull RadioButton invoicePrivateType, @NonNull TextInputEditText invoiceRegistrationNo, @NonNull TextInputLayout invoiceRegistrationNoLayout, @NonNull Spinner invoiceRegistrationNoPostfix, @NonNull Spinner invoiceRegistrationNoPrefix1, @NonNull Spinner invoiceRegistrationNoPrefix2, @NonNull Button invoiceSubmitButton, @NonNull RadioGroup invoiceTypeSelector, @NonNull TextInputEditText invoiceVatNo, @NonNull TextInputLayout invoiceVatNoLayout, @NonNull Spinner invoiceVatNoPrefix, @NonNull ComposeView warningBanner) {
    this.rootView = rootView;
    this.invoiceAddress = invoiceAddress;
    this.invoiceAddressLayout = invoiceAddressLayout;
    this.invoiceAddressTitle = invoiceAddressTitle;
    this.invoiceBusinessGroup = invoiceBusinessGroup;
    this.invoiceBusinessType = invoiceBusinessType;
    this.invoiceCompanyName = invoiceCompanyName;
    this.invoiceCompanyNameLayout = invoiceCompanyNameLayout;
    this.invoiceCompanyNamePrefix = invoiceCompanyNamePrefix;
    this.invoiceContentContainer = invoiceContentContainer;
    this.invoiceEmail = invoiceEmail;
    this.invoiceEmailLayout = invoiceEmailLayout;
    this.invoiceFirstName = invoiceFirstName;
    this.invoiceFirstNameLayout = invoiceFirstNameLayout;
    this.invoiceLastName = invoiceLastName;
    this.invoiceLastNameLayout = invoiceLastNameLayout;
    this.invoiceLoading = invoiceLoading;
    this.invoiceLocation = invoiceLocation;
    this.invoiceLocationLayout = invoiceLocationLayout;
    this.invoicePhone = invoicePhone;
    this.invoicePhoneLayout = invoicePhoneLayout;
    this.invoicePrivateType = invoicePrivateType;
    this.invoiceRegistrationNo = invoiceRegistrationNo;
    this.invoiceRegistrationNoLayout = invoiceRegistrationNoLayout;
    this.invoiceRegistrationNoPostfix = invoiceRegistrationNoPostfix;
    this.invoiceRegistrationNoPrefix1 = invoiceRegistrationNoPrefix1;
    this.invoiceRegistrationNoPrefix2 = invoiceRegistrationNoPrefix2;
    this.invoiceSubmitButton = invoiceSubmitButton;
    this.invoiceTypeSelector = invoiceTypeSelector;
    this.invoiceVatNo = invoiceVatNo;
    this.invoiceVatNoLayout = invoiceVatNoLayout;
    this.invoiceVatNoPrefix = invoiceVatNoPrefix;
    this.warningBanner = warningBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrows ViewBinding's View return type to FrameLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static InvoiceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes from XML, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would otherwise return parent
    // instead of the layout's root and bind would search the wrong view; passing parent still
    // gives the root matching layout params.
    View root = inflater.inflate(R.layout.invoice_fragment, parent, false);
    if (attachToParent) {
      // Manual attach; a null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    // Runs the same checks as a direct bind call, so a layout missing any id fails at inflation
    // time.
    return bind(root);
  }

  @SuppressWarnings("ResourceType")
  @NonNull
  public static InvoiceFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being searched; it is reassigned before each lookup so that after a break it
    // names the view that was missing.
    int id;
    // Leaving the labelled block by break skips the constructor and falls through to the throw;
    // only a complete run of lookups reaches the return.
    missingId: {
      // Lookups go in alphabetical order of id name, and the first miss ends the search, so later
      // ids are neither searched nor reported.
      id = R.id.invoiceAddress;
      // findChildViewById is generic and its cast is unchecked, so a view of the wrong class under
      // this id throws ClassCastException at this assignment rather than the missing-view
      // exception.
      TextInputEditText invoiceAddress = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAddress == null) {
        break missingId;
      }

      id = R.id.invoiceAddressLayout;
      TextInputLayout invoiceAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAddressLayout == null) {
        break missingId;
      }

      id = R.id.invoiceAddressTitle;
      TextView invoiceAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAddressTitle == null) {
        break missingId;
      }

      id = R.id.invoiceBusinessGroup;
      LinearLayout invoiceBusinessGroup = ViewBindings.findChildViewById(rootView, id);
      if (invoiceBusinessGroup == null) {
        break missingId;
      }

      // Only presence and class are checked; the checked state is left as inflated.
      id = R.id.invoiceBusinessType;
      RadioButton invoiceBusinessType = ViewBindings.findChildViewById(rootView, id);
      if (invoiceBusinessType == null) {
        break missingId;
      }

      id = R.id.invoiceCompanyName;
      TextInputEditText invoiceCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCompanyName == null) {
        break missingId;
      }

      id = R.id.invoiceCompanyNameLayout;
      TextInputLayout invoiceCompanyNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCompanyNameLayout == null) {
        break missingId;
      }

      id = R.id.invoiceCompanyNamePrefix;
      Spinner invoiceCompanyNamePrefix = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCompanyNamePrefix == null) {
        break missingId;
      }

      id = R.id.invoiceContentContainer;
      LinearLayout invoiceContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (invoiceContentContainer == null) {
        break missingId;
      }

      id = R.id.invoiceEmail;
      TextInputEditText invoiceEmail = ViewBindings.findChildViewById(rootView, id);
      if (invoiceEmail == null) {
        break missingId;
      }

      id = R.id.invoiceEmailLayout;
      TextInputLayout invoiceEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceEmailLayout == null) {
        break missingId;
      }

      id = R.id.invoiceFirstName;
      TextInputEditText invoiceFirstName = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFirstName == null) {
        break missingId;
      }

      id = R.id.invoiceFirstNameLayout;
      TextInputLayout invoiceFirstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFirstNameLayout == null) {
        break missingId;
      }

      id = R.id.invoiceLastName;
      TextInputEditText invoiceLastName = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLastName == null) {
        break missingId;
      }

      id = R.id.invoiceLastNameLayout;
      TextInputLayout invoiceLastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLastNameLayout == null) {
        break missingId;
      }

      id = R.id.invoiceLoading;
      ProgressBar invoiceLoading = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLoading == null) {
        break missingId;
      }

      id = R.id.invoiceLocation;
      TextInputEditText invoiceLocation = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLocation == null) {
        break missingId;
      }

      id = R.id.invoiceLocationLayout;
      TextInputLayout invoiceLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLocationLayout == null) {
        break missingId;
      }

      id = R.id.invoicePhone;
      TextInputEditText invoicePhone = ViewBindings.findChildViewById(rootView, id);
      if (invoicePhone == null) {
        break missingId;
      }

      id = R.id.invoicePhoneLayout;
      TextInputLayout invoicePhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoicePhoneLayout == null) {
        break missingId;
      }

      id = R.id.invoicePrivateType;
      RadioButton invoicePrivateType = ViewBindings.findChildViewById(rootView, id);
      if (invoicePrivateType == null) {
        break missingId;
      }

      id = R.id.invoiceRegistrationNo;
      TextInputEditText invoiceRegistrationNo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceRegistrationNo == null) {
        break missingId;
      }

      id = R.id.invoiceRegistrationNoLayout;
      TextInputLayout invoiceRegistrationNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceRegistrationNoLayout == null) {
        break missingId;
      }

      id = R.id.invoiceRegistrationNoPostfix;
      Spinner invoiceRegistrationNoPostfix = ViewBindings.findChildViewById(rootView, id);
      if (invoiceRegistrationNoPostfix == null) {
        break missingId;
      }

      id = R.id.invoiceRegistrationNoPrefix1;
      Spinner invoiceRegistrationNoPrefix1 = ViewBindings.findChildViewById(rootView, id);
      if (invoiceRegistrationNoPrefix1 == null) {
        break missingId;
      }

      id = R.id.invoiceRegistrationNoPrefix2;
      Spinner invoiceRegistrationNoPrefix2 = ViewBindings.findChildViewById(rootView, id);
      if (invoiceRegistrationNoPrefix2 == null) {
        break missingId;
      }

      id = R.id.invoiceSubmitButton;
      Button invoiceSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (invoiceSubmitButton == null) {
        break missingId;
      }

      // The group is found by its own id like any other view, independently of the two
      // RadioButtons resolved earlier.
      id = R.id.invoiceTypeSelector;
      RadioGroup invoiceTypeSelector = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTypeSelector == null) {
        break missingId;
      }

      id = R.id.invoiceVatNo;
      TextInputEditText invoiceVatNo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceVatNo == null) {
        break missingId;
      }

      id = R.id.invoiceVatNoLayout;
      TextInputLayout invoiceVatNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceVatNoLayout == null) {
        break missingId;
      }

      id = R.id.invoiceVatNoPrefix;
      Spinner invoiceVatNoPrefix = ViewBindings.findChildViewById(rootView, id);
      if (invoiceVatNoPrefix == null) {
        break missingId;
      }

      // Last lookup; passing it means all 32 views were found.
      id = R.id.warningBanner;
      ComposeView warningBanner = ViewBindings.findChildViewById(rootView, id);
      if (warningBanner == null) {
        break missingId;
      }

      // The cast assumes rootView is this layout's FrameLayout root; another view type throws
      // ClassCastException even after every id was found.
      return new InvoiceFragmentBinding((FrameLayout) rootView, invoiceAddress, invoiceAddressLayout, invoiceAddressTitle, invoiceBusinessGroup, invoiceBusinessType, invoiceCompanyName, invoiceCompanyNameLayout, invoiceCompanyNamePrefix, invoiceContentContainer, invoiceEmail, invoiceEmailLayout, invoiceFirstName, invoiceFirstNameLayout, invoiceLastName, invoiceLastNameLayout, invoiceLoading, invoiceLocation, invoiceLocationLayout, invoicePhone, invoicePhoneLayout, invoicePrivateType, invoiceRegistrationNo, invoiceRegistrationNoLayout, invoiceRegistrationNoPostfix, invoiceRegistrationNoPrefix1, invoiceRegistrationNoPrefix2, invoiceSubmitButton, invoiceTypeSelector, invoiceVatNo, invoiceVatNoLayout, invoiceVatNoPrefix, warningBanner);
    }
    // Example: with every lookup up to invoiceEmail succeeding and invoiceEmailLayout absent, id
    // holds R.id.invoiceEmailLayout and getResourceName turns it into a
    // package:id/invoiceEmailLayout string.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, so the
    // failing id can be read from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
