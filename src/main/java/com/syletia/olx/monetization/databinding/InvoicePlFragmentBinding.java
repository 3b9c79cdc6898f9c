/*
 * Wraps the view tree inflated from invoice_pl_fragment and exposes 23 of its parts as typed final
 * fields. These are text inputs of custom input types with their layouts and labels, a country
 * Spinner, seller-type radio choices in a custom RadioGroupLayout, a CheckBox, containers, a
 * progress bar, a save button and one included sub-layout. Both inflate overloads end in bind,
 * which resolves ids in alphabetical order and wraps the included layout in its own nested binding
 * as soon as it is found. It then either builds the binding from all 23 parts plus the
 * LinearLayout root or throws naming the first missing id.
 */
package com.syletia.olx.monetization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norravia.ui.view.OlxTextInputEditText;
import com.norravia.ui.view.OlxTextInputLayout;
import com.syletia.olx.monetization.R;
import com.syletia.olx.monetization.widget.RadioGroupLayout;

/** Binds the invoice_pl_fragment layout. */
public final class InvoicePlFragmentBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as LinearLayout to match bind's cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Input and layout for each field are separate ids resolved separately; bind does not check that
   * an input sits inside its layout.
   */
  @NonNull
  public final OlxTextInputEditText cityInput;

  @NonNull
  public final OlxTextInputLayout cityLayout;

  /**
   * companyChoice and privateChoice are plain RadioButtons while their group is the custom
   * RadioGroupLayout; bind checks neither group membership nor checked state.
   */
  @NonNull
  public final RadioButton companyChoice;

  /**
   * Bound with no adapter or selection; this class only locates it.
   */
  @NonNull
  public final Spinner countryChooser;

  @NonNull
  public final TextView countryLabel;

  /**
   * Unlike every other field this is a binding, not a view: the included layout's root is found by
   * id and wrapped, so its children are reached through this object.
   */
  @NonNull
  public final InvoicePlFilledInfoListBinding infoFilledList;

  @NonNull
  public final CheckBox invoiceCheckbox;

  @NonNull
  public final LinearLayout invoiceContentContainer;

  @NonNull
  public final LinearLayout invoiceFormGroup;

  /**
   * Visibility is left as the layout sets it.
   */
  @NonNull
  public final ProgressBar invoiceLoading;

  @NonNull
  public final OlxTextInputEditText nameInput;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final OlxTextInputLayout nameLayout;

  @NonNull
  public final OlxTextInputEditText nipInput;

  @NonNull
  public final TextView nipLabel;

  @NonNull
  public final OlxTextInputLayout nipLayout;

  @NonNull
  public final OlxTextInputEditText postalCodeInput;

  @NonNull
  public final OlxTextInputLayout postalCodeLayout;

  @NonNull
  public final RadioButton privateChoice;

  /**
   * No click listener is set here.
   */
  @NonNull
  public final Button saveButton;

  @NonNull
  public final RadioGroupLayout sellerTypeChoiceGroup;

  @NonNull
  public final OlxTextInputEditText streetInput;

  @NonNull
  public final OlxTextInputLayout streetLayout;

  /**
   * Takes the root and 23 parts by position; neighbours of the same type mean a swapped argument
   * in bind's call would still compile.
   */
  private InvoicePlFragmentBinding(@NonNull LinearLayout rootView, @NonNull OlxTextInputEditText cityInput, @NonNull OlxTextInputLayout cityLayout, @NonNull RadioButton companyChoice, @NonNull Spinner countryChooser, @NonNull TextView countryLabel, @NonNull InvoicePlFilledInfoListBinding infoFilledList, @NonNull CheckBox invoiceCheckbox, @NonNull LinearLayout invoiceContentContainer, @NonNull LinearLayout invoiceFormGroup, @NonNull ProgressBar invoiceLoading, @NonNull OlxTextInputEditText nameInput, @NonNull TextView nameLabel, @NonNull OlxTextInputLayout nameLayout, @NonNull OlxTextInputEditText nipInput, @NonNull TextView nipLabel, @NonNull OlxTextInputLayout nipLayout, @NonNull OlxTextInputEditText postalCodeInput, @NonNull OlxTextInputLayout postalCodeLayout, @NonNull RadioButton privateChoice, @NonNull Button saveButton, @NonNull RadioGroupLayout sellerTypeChoiceGroup, @NonNull OlxTextInputEditText streetInput, @NonNull OlxTextInputLayout streetLayout) {
    this.rootView = rootView;
    this.cityInput = cityInput;
    this.cityLayout = cityLayout;
    this.companyChoice = companyChoice;
    this.countryChooser = countryChooser;
    this.countryLabel = countryLabel;
    this.infoFilledList = infoFilledList;
    this.invoiceCheckbox = invoiceCheckbox;
    this.invoiceContentContainer = invoiceContentContainer;
    this.invoiceFormGroup = invoiceFormGroup;
    this.invoiceLoading = invoiceLoading;
    this.nameInput = nameInput;
    this.nameLabel = nameLabel;
    this.nameLayout = nameLayout;
    this.nipInput = nipInput;
    this.nipLabel = nipLabel;
    this.nipLayout = nipLayout;
    this.postalCodeInput = postalCodeInput;
    this.postalCodeLayout = postalCodeLayout;
    this.privateChoice = privateChoice;
    this.saveButton = saveButton;
    this.sellerTypeChoiceGroup = sellerTypeChoiceGroup;
    this.streetInput = streetInput;
    this.streetLayout = streetLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoicePlFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflater ignores the root's layout_ attributes from XML and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoicePlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root, which bind needs, rather
    // than parent; parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.invoice_pl_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ResourceType")
  @NonNull
  public static InvoicePlFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id naming the missing view; the first
    // miss in alphabetical order ends the search.
    missingId: {
      id = R.id.cityInput;
      OlxTextInputEditText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.cityLayout;
      OlxTextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.companyChoice;
      RadioButton companyChoice = ViewBindings.findChildViewById(rootView, id);
      if (companyChoice == null) {
        break missingId;
      }

      id = R.id.countryChooser;
      Spinner countryChooser = ViewBindings.findChildViewById(rootView, id);
      if (countryChooser == null) {
        break missingId;
      }

      id = R.id.countryLabel;
      TextView countryLabel = ViewBindings.findChildViewById(rootView, id);
      if (countryLabel == null) {
        break missingId;
      }

      id = R.id.infoFilledList;
      // Typed as plain View because the included layout is handled by its own binding class, not
      // by a widget type.
      View infoFilledList = ViewBindings.findChildViewById(rootView, id);
      if (infoFilledList == null) {
        break missingId;
      }
      // The nested bind runs right away, before the remaining ids are checked, so any exception it
      // throws leaves this method before later lookups; its result is discarded if a later id
      // turns out missing.
      InvoicePlFilledInfoListBinding binding_infoFilledList = InvoicePlFilledInfoListBinding.bind(infoFilledList);

      id = R.id.invoiceCheckbox;
      CheckBox invoiceCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCheckbox == null) {
        break missingId;
      }

      id = R.id.invoiceContentContainer;
      LinearLayout invoiceContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (invoiceContentContainer == null) {
        break missingId;
      }

      id = R.id.invoiceFormGroup;
      LinearLayout invoiceFormGroup = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormGroup == null) {
        break missingId;
      }

      id = R.id.invoiceLoading;
      ProgressBar invoiceLoading = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLoading == null) {
        break missingId;
      }

      id = R.id.nameInput;
      OlxTextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      OlxTextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.nipInput;
      OlxTextInputEditText nipInput = ViewBindings.findChildViewById(rootView, id);
      if (nipInput == null) {
        break missingId;
      }

      id = R.id.nipLabel;
      TextView nipLabel = ViewBindings.findChildViewById(rootView, id);
      if (nipLabel == null) {
        break missingId;
      }

      id = R.id.nipLayout;
      OlxTextInputLayout nipLayout = ViewBindings.findChildViewById(rootView, id);
      if (nipLayout == null) {
        break missingId;
      }

      id = R.id.postalCodeInput;
      OlxTextInputEditText postalCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeInput == null) {
        break missingId;
      }

      id = R.id.postalCodeLayout;
      OlxTextInputLayout postalCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeLayout == null) {
        break missingId;
      }

      id = R.id.privateChoice;
      RadioButton privateChoice = ViewBindings.findChildViewById(rootView, id);
      if (privateChoice == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.sellerTypeChoiceGroup;
      // The group type is this module's own RadioGroupLayout, so a view of another class under
      // this id throws ClassCastException here.
      RadioGroupLayout sellerTypeChoiceGroup = ViewBindings.findChildViewById(rootView, id);
      if (sellerTypeChoiceGroup == null) {
        break missingId;
      }

      id = R.id.streetInput;
      OlxTextInputEditText streetInput = ViewBindings.findChildViewById(rootView, id);
      if (streetInput == null) {
        break missingId;
      }

      id = R.id.streetLayout;
      OlxTextInputLayout streetLayout = ViewBindings.findChildViewById(rootView, id);
      if (streetLayout == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw included view; the cast assumes rootView is this
      // layout's LinearLayout root.
      return new InvoicePlFragmentBinding((LinearLayout) rootView, cityInput, cityLayout, companyChoice, countryChooser, countryLabel, binding_infoFilledList, invoiceCheckbox, invoiceContentContainer, invoiceFormGroup, invoiceLoading, nameInput, nameLabel, nameLayout, nipInput, nipLabel, nipLayout, postalCodeInput, postalCodeLayout, privateChoice, saveButton, sellerTypeChoiceGroup, streetInput, streetLayout);
    }
    // Example: if cityInput and cityLayout are found but companyChoice is absent, id holds
    // R.id.companyChoice and the message names it as package:id/companyChoice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
