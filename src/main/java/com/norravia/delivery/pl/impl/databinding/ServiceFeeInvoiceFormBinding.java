/*
 * Holds the views and bindable variables of the service_fee_invoice_form layout, and offers static
 * factories that inflate the layout or bind an existing view to it. The constructor only stores
 * the 23 views handed in by a concrete subclass. The six variables are written through abstract
 * setters that subclass implements, and the getters here return the stored fields unchanged. A
 * caller creates the binding with inflate or bind, then supplies a Validator, an AddressUI and
 * four Boolean flags named for business and private display and validation.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravia.delivery.pl.impl.R;
import com.norravia.ui.view.OlxTextInputEditText;
import com.norravia.ui.view.OlxTextInputLayout;

/**
 * Every view field is final and marked non-null, so a reference taken once never changes for the
 * life of the binding.
 */
public abstract class ServiceFeeInvoiceFormBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buildingFlatNumberContainer;

  @NonNull
  public final OlxTextInputEditText buildingNumberInput;

  @NonNull
  public final TextView buildingNumberInputLabel;

  @NonNull
  public final OlxTextInputLayout buildingNumberInputLayout;

  @NonNull
  public final OlxTextInputEditText cityInput;

  @NonNull
  public final OlxTextInputLayout cityInputLayout;

  @NonNull
  public final OlxTextInputEditText companyNameInput;

  @NonNull
  public final OlxTextInputLayout companyNameInputLayout;

  /**
   * A Spinner rather than a text input, so the country comes from a selected item instead of typed
   * text.
   */
  @NonNull
  public final Spinner countryInput;

  @NonNull
  public final TextView divider;

  @NonNull
  public final OlxTextInputEditText firstNameInputServiceFee;

  @NonNull
  public final OlxTextInputLayout firstNameInputServiceFeeLayout;

  @NonNull
  public final OlxTextInputEditText flatNumberInput;

  @NonNull
  public final TextView flatNumberInputLabel;

  @NonNull
  public final OlxTextInputLayout flatNumberInputLayout;

  @NonNull
  public final OlxTextInputEditText lastNameInputServiceFee;

  @NonNull
  public final OlxTextInputLayout lastNameInputServiceFeeLayout;

  @NonNull
  public final OlxTextInputEditText streetNameInput;

  @NonNull
  public final OlxTextInputLayout streetNameInputLayout;

  @NonNull
  public final OlxTextInputEditText vatNumberInput;

  @NonNull
  public final OlxTextInputLayout vatNumberInputLayout;

  @NonNull
  public final OlxTextInputEditText zipInput;

  @NonNull
  public final OlxTextInputLayout zipInputLayout;

  /**
   * Protected so a subclass can write it; it stays null until something assigns it.
   */
  @Bindable
  protected com.norravia.delivery.pl.validation.Validator mValidator;

  @Bindable
  protected com.norravia.delivery.pl.impl.ui.models.AddressUI mAddress;

  /**
   * Boxed Boolean, so null (never set) is distinct from false; unboxing the getter's result
   * without a null check throws NullPointerException.
   */
  @Bindable
  protected Boolean mDisplayServiceFeeInvoiceBusiness;

  @Bindable
  protected Boolean mDisplayServiceFeeInvoicePrivate;

  @Bindable
  protected Boolean mShouldValidateServiceFeeInvoiceBusiness;

  @Bindable
  protected Boolean mShouldValidateServiceFeeInvoicePrivate;

  /**
   * Parameters follow the alphabetical order of the field names. Many share a type, so swapping
   * two of them still compiles but stores the wrong view in a field.
   */
  public ServiceFeeInvoiceFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout buildingFlatNumberContainer, OlxTextInputEditText buildingNumberInput,
      TextView buildingNumberInputLabel, OlxTextInputLayout buildingNumberInputLayout,
      OlxTextInputEditText cityInput, OlxTextInputLayout cityInputLayout,
      OlxTextInputEditText companyNameInput, OlxTextInputLayout companyNameInputLayout,
      Spinner countryInput, TextView divider, OlxTextInputEditText firstNameInputServiceFee,
      OlxTextInputLayout firstNameInputServiceFeeLayout, OlxTextInputEditText flatNumberInput,
      TextView flatNumberInputLabel, OlxTextInputLayout flatNumberInputLayout,
      OlxTextInputEditText lastNameInputServiceFee,
      OlxTextInputLayout lastNameInputServiceFeeLayout, OlxTextInputEditText streetNameInput,
      OlxTextInputLayout streetNameInputLayout, OlxTextInputEditText vatNumberInput,
      OlxTextInputLayout vatNumberInputLayout, OlxTextInputEditText zipInput,
      OlxTextInputLayout zipInputLayout) {
    // _localFieldCount goes to ViewDataBinding, which uses it to size the listeners it keeps for
    // observable variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.buildingFlatNumberContainer = buildingFlatNumberContainer;
    this.buildingNumberInput = buildingNumberInput;
    this.buildingNumberInputLabel = buildingNumberInputLabel;
    this.buildingNumberInputLayout = buildingNumberInputLayout;
    this.cityInput = cityInput;
    this.cityInputLayout = cityInputLayout;
    this.companyNameInput = companyNameInput;
    this.companyNameInputLayout = companyNameInputLayout;
    this.countryInput = countryInput;
    this.divider = divider;
    this.firstNameInputServiceFee = firstNameInputServiceFee;
    this.firstNameInputServiceFeeLayout = firstNameInputServiceFeeLayout;
    this.flatNumberInput = flatNumberInput;
    this.flatNumberInputLabel = flatNumberInputLabel;
    this.flatNumberInputLayout = flatNumberInputLayout;
    this.lastNameInputServiceFee = lastNameInputServiceFee;
    this.lastNameInputServiceFeeLayout = lastNameInputServiceFeeLayout;
    this.streetNameInput = streetNameInput;
    this.streetNameInputLayout = streetNameInputLayout;
    this.vatNumberInput = vatNumberInput;
    this.vatNumberInputLayout = vatNumberInputLayout;
    this.zipInput = zipInput;
    this.zipInputLayout = zipInputLayout;
  }

  /**
   * Returns the field as last stored, so it is null before any Validator is supplied.
   */
  @Nullable
  public com.norravia.delivery.pl.validation.Validator getValidator() {
    return mValidator;
  }

  /**
   * Abstract, so what setting a Validator does to the views is defined by the concrete subclass.
   */
  public abstract void setValidator(@Nullable com.norravia.delivery.pl.validation.Validator validator);

  @Nullable
  public com.norravia.delivery.pl.impl.ui.models.AddressUI getAddress() {
    return mAddress;
  }

  public abstract void setAddress(@Nullable com.norravia.delivery.pl.impl.ui.models.AddressUI address);

  @Nullable
  public Boolean getDisplayServiceFeeInvoiceBusiness() {
    return mDisplayServiceFeeInvoiceBusiness;
  }

  public abstract void setDisplayServiceFeeInvoiceBusiness(
      @Nullable Boolean displayServiceFeeInvoiceBusiness);

  @Nullable
  public Boolean getDisplayServiceFeeInvoicePrivate() {
    return mDisplayServiceFeeInvoicePrivate;
  }

  public abstract void setDisplayServiceFeeInvoicePrivate(
      @Nullable Boolean displayServiceFeeInvoicePrivate);

  @Nullable
  public Boolean getShouldValidateServiceFeeInvoiceBusiness() {
    return mShouldValidateServiceFeeInvoiceBusiness;
  }

  public abstract void setShouldValidateServiceFeeInvoiceBusiness(
      @Nullable Boolean shouldValidateServiceFeeInvoiceBusiness);

  @Nullable
  public Boolean getShouldValidateServiceFeeInvoicePrivate() {
    return mShouldValidateServiceFeeInvoicePrivate;
  }

  public abstract void setShouldValidateServiceFeeInvoicePrivate(
      @Nullable Boolean shouldValidateServiceFeeInvoicePrivate);

  /**
   * Uses the default DataBindingComponent. With attachToRoot true the new view is added to root;
   * otherwise root only supplies layout parameters and may be null.
   */
  @NonNull
  public static ServiceFeeInvoiceFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static ServiceFeeInvoiceFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was already inflated from service_fee_invoice_form; no new views are
   * created.
   */
  @NonNull
  public static ServiceFeeInvoiceFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component as a plain Object, and the fixed layout id tells inflateInternal which
   * binding to create for the inflated view.
   */
  @Deprecated
  @NonNull
  public static ServiceFeeInvoiceFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServiceFeeInvoiceFormBinding>inflateInternal(inflater, R.layout.service_fee_invoice_form, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ServiceFeeInvoiceFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ServiceFeeInvoiceFormBinding>inflateInternal(inflater, R.layout.service_fee_invoice_form, null, false, component);
  }

  /**
   * The layout id selects the binding type, so the view must be the root of
   * service_fee_invoice_form for the cast to hold.
   */
  @Deprecated
  @NonNull
  public static ServiceFeeInvoiceFormBinding bind(@NonNull View view, @Nullable Object component) {
    return (ServiceFeeInvoiceFormBinding)bind(component, view, R.layout.service_fee_invoice_form);
  }
}
