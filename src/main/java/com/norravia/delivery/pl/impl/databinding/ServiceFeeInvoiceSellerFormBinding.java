/*
 * Holds the views and bindable variables of the service_fee_invoice_seller_form layout, with the
 * same inflate and bind factories as ServiceFeeInvoiceFormBinding. Beyond the inputs it exposes a
 * TextView label for each input, a SwitchCompat for copying from a shipping address, and the
 * Barrier and Guideline helpers the ConstraintLayout uses for positioning. Its five variables
 * replace that form's display and validation pairs with one shouldValidate flag plus
 * sellerTypeIsPrivate and copyFromShippingAddress. Views are fixed at construction by a concrete
 * subclass, and the variables change only through the abstract setters.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravia.delivery.pl.impl.R;
import com.norravia.ui.view.OlxTextInputEditText;
import com.norravia.ui.view.OlxTextInputLayout;

/**
 * Views arrive through the constructor from a concrete subclass; nothing here looks them up.
 */
public abstract class ServiceFeeInvoiceSellerFormBinding extends ViewDataBinding {
  @NonNull
  public final OlxTextInputEditText buildingNumberInput;

  @NonNull
  public final TextView buildingNumberInputLabel;

  @NonNull
  public final OlxTextInputLayout buildingNumberInputLayout;

  /**
   * A Barrier is an invisible helper that follows the outer edge of the views it references. It is
   * a View with an id, so it gets a field even though it shows nothing.
   */
  @NonNull
  public final Barrier buldingFlatLabels;

  @NonNull
  public final OlxTextInputEditText cityInput;

  @NonNull
  public final TextView cityInputLabel;

  @NonNull
  public final OlxTextInputLayout cityInputLayout;

  @NonNull
  public final OlxTextInputEditText companyNameInput;

  @NonNull
  public final TextView companyNameInputLabel;

  @NonNull
  public final OlxTextInputLayout companyNameInputLayout;

  @NonNull
  public final TextView copyFromShippingAddressLabel;

  /**
   * The switch's checked state is a view property and is distinct from the
   * mCopyFromShippingAddress variable below.
   */
  @NonNull
  public final SwitchCompat copyFromShippingAddressSwitch;

  /**
   * Country is picked from a Spinner, while the other address parts are typed into
   * OlxTextInputEditText fields.
   */
  @NonNull
  public final Spinner countryInput;

  @NonNull
  public final TextView countryLabel;

  @NonNull
  public final OlxTextInputEditText firstNameInput;

  @NonNull
  public final OlxTextInputLayout firstNameInputLayout;

  @NonNull
  public final TextView firstNameLabel;

  @NonNull
  public final OlxTextInputEditText flatNumberInput;

  @NonNull
  public final TextView flatNumberInputLabel;

  @NonNull
  public final OlxTextInputLayout flatNumberInputLayout;

  /**
   * A Guideline is an invisible ConstraintLayout anchor placed at a fixed offset or fraction of
   * the parent; like the barriers, it holds no content.
   */
  @NonNull
  public final Guideline guideHalf;

  @NonNull
  public final Guideline guideOneThird;

  @NonNull
  public final Barrier houseAndFlatNumber;

  @NonNull
  public final OlxTextInputEditText lastNameInput;

  @NonNull
  public final OlxTextInputLayout lastNameInputLayout;

  @NonNull
  public final TextView lastNameLabel;

  @NonNull
  public final TextView slash;

  @NonNull
  public final TextView streetLabel;

  @NonNull
  public final OlxTextInputEditText streetNameInput;

  @NonNull
  public final OlxTextInputLayout streetNameInputLayout;

  @NonNull
  public final OlxTextInputEditText vatNumberInput;

  @NonNull
  public final TextView vatNumberInputLabel;

  @NonNull
  public final OlxTextInputLayout vatNumberInputLayout;

  @NonNull
  public final Barrier zipAndCityInputs;

  @NonNull
  public final Barrier zipAndCityLabels;

  @NonNull
  public final OlxTextInputEditText zipInput;

  @NonNull
  public final TextView zipInputLabel;

  @NonNull
  public final OlxTextInputLayout zipInputLayout;

  /**
   * Protected so a subclass can assign it; null until something does.
   */
  @Bindable
  protected com.norravia.delivery.pl.validation.Validator mValidator;

  @Bindable
  protected com.norravia.delivery.pl.impl.ui.models.AddressUI mAddress;

  /**
   * Boxed Boolean, so null, true and false are three distinct states; unboxing a null read from
   * the getter throws NullPointerException.
   */
  @Bindable
  protected Boolean mCopyFromShippingAddress;

  @Bindable
  protected Boolean mSellerTypeIsPrivate;

  /**
   * One flag for the whole form, where ServiceFeeInvoiceFormBinding keeps separate business and
   * private ones.
   */
  @Bindable
  protected Boolean mShouldValidate;

  /**
   * Takes 38 views in alphabetical order of their field names, for example
   * buildingNumberInputLayout before buldingFlatLabels because i sorts before l. Same-typed
   * neighbours can be swapped without a compile error.
   */
  public ServiceFeeInvoiceSellerFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OlxTextInputEditText buildingNumberInput,
      TextView buildingNumberInputLabel, OlxTextInputLayout buildingNumberInputLayout,
      Barrier buldingFlatLabels, OlxTextInputEditText cityInput, TextView cityInputLabel,
      OlxTextInputLayout cityInputLayout, OlxTextInputEditText companyNameInput,
      TextView companyNameInputLabel, OlxTextInputLayout companyNameInputLayout,
      TextView copyFromShippingAddressLabel, SwitchCompat copyFromShippingAddressSwitch,
      Spinner countryInput, TextView countryLabel, OlxTextInputEditText firstNameInput,
      OlxTextInputLayout firstNameInputLayout, TextView firstNameLabel,
      OlxTextInputEditText flatNumberInput, TextView flatNumberInputLabel,
      OlxTextInputLayout flatNumberInputLayout, Guideline guideHalf, Guideline guideOneThird,
      Barrier houseAndFlatNumber, OlxTextInputEditText lastNameInput,
      OlxTextInputLayout lastNameInputLayout, TextView lastNameLabel, TextView slash,
      TextView streetLabel, OlxTextInputEditText streetNameInput,
      OlxTextInputLayout streetNameInputLayout, OlxTextInputEditText vatNumberInput,
      TextView vatNumberInputLabel, OlxTextInputLayout vatNumberInputLayout,
      Barrier zipAndCityInputs, Barrier zipAndCityLabels, OlxTextInputEditText zipInput,
      TextView zipInputLabel, OlxTextInputLayout zipInputLayout) {
    // Passing _localFieldCount up lets ViewDataBinding size its observers for observable variables
    // before any field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.buildingNumberInput = buildingNumberInput;
    this.buildingNumberInputLabel = buildingNumberInputLabel;
    this.buildingNumberInputLayout = buildingNumberInputLayout;
    this.buldingFlatLabels = buldingFlatLabels;
    this.cityInput = cityInput;
    this.cityInputLabel = cityInputLabel;
    this.cityInputLayout = cityInputLayout;
    this.companyNameInput = companyNameInput;
    this.companyNameInputLabel = companyNameInputLabel;
    this.companyNameInputLayout = companyNameInputLayout;
    this.copyFromShippingAddressLabel = copyFromShippingAddressLabel;
    this.copyFromShippingAddressSwitch = copyFromShippingAddressSwitch;
    this.countryInput = countryInput;
    this.countryLabel = countryLabel;
    this.firstNameInput = firstNameInput;
    this.firstNameInputLayout = firstNameInputLayout;
    this.firstNameLabel = firstNameLabel;
    this.flatNumberInput = flatNumberInput;
    this.flatNumberInputLabel = flatNumberInputLabel;
    this.flatNumberInputLayout = flatNumberInputLayout;
    this.guideHalf = guideHalf;
    this.guideOneThird = guideOneThird;
    this.houseAndFlatNumber = houseAndFlatNumber;
    this.lastNameInput = lastNameInput;
    this.lastNameInputLayout = lastNameInputLayout;
    this.lastNameLabel = lastNameLabel;
    this.slash = slash;
    this.streetLabel = streetLabel;
    this.streetNameInput = streetNameInput;
    this.streetNameInputLayout = streetNameInputLayout;
    this.vatNumberInput = vatNumberInput;
    this.vatNumberInputLabel = vatNumberInputLabel;
    this.vatNumberInputLayout = vatNumberInputLayout;
    this.zipAndCityInputs = zipAndCityInputs;
    this.zipAndCityLabels = zipAndCityLabels;
    this.zipInput = zipInput;
    this.zipInputLabel = zipInputLabel;
    this.zipInputLayout = zipInputLayout;
  }

  /**
   * A plain field read with no copy, so a caller sees the same Validator instance that was stored,
   * or null.
   */
  @Nullable
  public com.norravia.delivery.pl.validation.Validator getValidator() {
    return mValidator;
  }

  public abstract void setValidator(@Nullable com.norravia.delivery.pl.validation.Validator validator);

  @Nullable
  public com.norravia.delivery.pl.impl.ui.models.AddressUI getAddress() {
    return mAddress;
  }

  public abstract void setAddress(@Nullable com.norravia.delivery.pl.impl.ui.models.AddressUI address);

  @Nullable
  public Boolean getCopyFromShippingAddress() {
    return mCopyFromShippingAddress;
  }

  /**
   * Abstract, so how the value reaches the views depends on the concrete subclass.
   */
  public abstract void setCopyFromShippingAddress(@Nullable Boolean copyFromShippingAddress);

  @Nullable
  public Boolean getSellerTypeIsPrivate() {
    return mSellerTypeIsPrivate;
  }

  public abstract void setSellerTypeIsPrivate(@Nullable Boolean sellerTypeIsPrivate);

  @Nullable
  public Boolean getShouldValidate() {
    return mShouldValidate;
  }

  public abstract void setShouldValidate(@Nullable Boolean shouldValidate);

  /**
   * Uses the default component. attachToRoot true adds the new view to root, while false uses root
   * only for layout parameters.
   */
  @NonNull
  public static ServiceFeeInvoiceSellerFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent, so the caller places getRoot() into a hierarchy afterwards.
   */
  @NonNull
  public static ServiceFeeInvoiceSellerFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches this binding to views already inflated from service_fee_invoice_seller_form instead
   * of inflating new ones.
   */
  @NonNull
  public static ServiceFeeInvoiceSellerFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed as Object, and the layout id fixed here picks the binding created for
   * the inflated tree.
   */
  @Deprecated
  @NonNull
  public static ServiceFeeInvoiceSellerFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServiceFeeInvoiceSellerFormBinding>inflateInternal(inflater, R.layout.service_fee_invoice_seller_form, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ServiceFeeInvoiceSellerFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ServiceFeeInvoiceSellerFormBinding>inflateInternal(inflater, R.layout.service_fee_invoice_seller_form, null, false, component);
  }

  /**
   * The layout id decides which binding is produced, so the view should be the root of
   * service_fee_invoice_seller_form for the cast to succeed.
   */
  @Deprecated
  @NonNull
  public static ServiceFeeInvoiceSellerFormBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ServiceFeeInvoiceSellerFormBinding)bind(component, view, R.layout.service_fee_invoice_seller_form);
  }
}
