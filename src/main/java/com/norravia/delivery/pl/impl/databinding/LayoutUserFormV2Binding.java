/*
 * Exposes the views of the layout_user_form_v2 form and the three variables its expressions read:
 * an address model, a single validation flag and a validator. As well as the input and
 * input-layout pairs, it holds separate label and notice TextViews, a divider and the
 * ConstraintLayout helpers (barriers and guidelines) that position them. Instances come from the
 * inflate overloads, which delegate to ViewDataBinding.inflateInternal with
 * R.layout.layout_user_form_v2, or from bind on an existing view. The concrete subclass implements
 * the setters, and the getters return the protected fields.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.ui.models.AddressUI;
import com.norravia.delivery.pl.validation.Validator;
import com.norravia.ui.view.OlxTextInputEditText;
import com.norravia.ui.view.OlxTextInputLayout;

/**
 * Abstract holder of view fields and variable accessors; the concrete subclass applies the bound
 * values to these views.
 */
public abstract class LayoutUserFormV2Binding extends ViewDataBinding {
  /**
   * Final references taken from the inflated hierarchy in the constructor; none of them is
   * reassigned later.
   */
  @NonNull
  public final TextView addressDescription;

  /**
   * Declared as a plain View rather than a TextView, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View addressDivider;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final OlxTextInputEditText buildingNumberInput;

  @NonNull
  public final TextView buildingNumberInputLabel;

  @NonNull
  public final OlxTextInputLayout buildingNumberInputLayout;

  /**
   * A ConstraintLayout Barrier is a layout helper that other views are constrained to; it draws
   * nothing, and its name is used here exactly as declared.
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
  public final OlxTextInputEditText emailInput;

  @NonNull
  public final OlxTextInputLayout emailInputLayout;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView emailNotice;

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
   * Guidelines are invisible anchors for constraints; changing how they are positioned moves every
   * view attached to them.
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
  public final OlxTextInputEditText phoneNumberInput;

  @NonNull
  public final OlxTextInputLayout phoneNumberInputLayout;

  @NonNull
  public final TextView phoneNumberLabel;

  @NonNull
  public final TextView phoneNumberNotice;

  /**
   * A separate TextView from phoneNumberInput, so its text is not part of what the user types into
   * the field.
   */
  @NonNull
  public final TextView phoneNumberPrefix;

  @NonNull
  public final TextView slash;

  @NonNull
  public final TextView streetLabel;

  @NonNull
  public final OlxTextInputEditText streetNameInput;

  @NonNull
  public final OlxTextInputLayout streetNameInputLayout;

  @NonNull
  public final TextView streetNotice;

  @NonNull
  public final Barrier zipAndCityLabels;

  @NonNull
  public final OlxTextInputEditText zipInput;

  @NonNull
  public final TextView zipInputLabel;

  @NonNull
  public final OlxTextInputLayout zipInputLayout;

  /**
   * Observable variable read by the layout's expressions; null until setAddress runs.
   */
  @Bindable
  protected AddressUI mAddress;

  /**
   * One Boolean here where the alt form uses two separate validation flags; null is read as false
   * by binding expressions.
   */
  @Bindable
  protected Boolean mShouldValidate;

  /**
   * Validator used by the form's expressions; it remains null until setValidator is called.
   */
  @Bindable
  protected Validator mValidator;

  public LayoutUserFormV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressDescription, View addressDivider, TextView addressTitle,
      OlxTextInputEditText buildingNumberInput, TextView buildingNumberInputLabel,
      OlxTextInputLayout buildingNumberInputLayout, Barrier buldingFlatLabels,
      OlxTextInputEditText cityInput, TextView cityInputLabel, OlxTextInputLayout cityInputLayout,
      OlxTextInputEditText emailInput, OlxTextInputLayout emailInputLayout, TextView emailLabel,
      TextView emailNotice, OlxTextInputEditText firstNameInput,
      OlxTextInputLayout firstNameInputLayout, TextView firstNameLabel,
      OlxTextInputEditText flatNumberInput, TextView flatNumberInputLabel,
      OlxTextInputLayout flatNumberInputLayout, Guideline guideHalf, Guideline guideOneThird,
      Barrier houseAndFlatNumber, OlxTextInputEditText lastNameInput,
      OlxTextInputLayout lastNameInputLayout, TextView lastNameLabel,
      OlxTextInputEditText phoneNumberInput, OlxTextInputLayout phoneNumberInputLayout,
      TextView phoneNumberLabel, TextView phoneNumberNotice, TextView phoneNumberPrefix,
      TextView slash, TextView streetLabel, OlxTextInputEditText streetNameInput,
      OlxTextInputLayout streetNameInputLayout, TextView streetNotice, Barrier zipAndCityLabels,
      OlxTextInputEditText zipInput, TextView zipInputLabel, OlxTextInputLayout zipInputLayout) {
    // Must be the first statement. The base class records the binding component, the root view and
    // the number of observed local fields before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressDescription = addressDescription;
    this.addressDivider = addressDivider;
    this.addressTitle = addressTitle;
    this.buildingNumberInput = buildingNumberInput;
    this.buildingNumberInputLabel = buildingNumberInputLabel;
    this.buildingNumberInputLayout = buildingNumberInputLayout;
    this.buldingFlatLabels = buldingFlatLabels;
    this.cityInput = cityInput;
    this.cityInputLabel = cityInputLabel;
    this.cityInputLayout = cityInputLayout;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.emailLabel = emailLabel;
    this.emailNotice = emailNotice;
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
    this.phoneNumberInput = phoneNumberInput;
    this.phoneNumberInputLayout = phoneNumberInputLayout;
    this.phoneNumberLabel = phoneNumberLabel;
    this.phoneNumberNotice = phoneNumberNotice;
    this.phoneNumberPrefix = phoneNumberPrefix;
    this.slash = slash;
    this.streetLabel = streetLabel;
    this.streetNameInput = streetNameInput;
    this.streetNameInputLayout = streetNameInputLayout;
    this.streetNotice = streetNotice;
    this.zipAndCityLabels = zipAndCityLabels;
    this.zipInput = zipInput;
    this.zipInputLabel = zipInputLabel;
    this.zipInputLayout = zipInputLayout;
  }

  /**
   * Abstract, so the subclass decides how the new address is stored and applied to the views.
   */
  public abstract void setAddress(@Nullable AddressUI address);

  @Nullable
  public AddressUI getAddress() {
    // Returns the last address stored in the field, or null.
    return mAddress;
  }

  /**
   * Accepts null; the getter then returns null, while binding expressions treat it as false.
   */
  public abstract void setShouldValidate(@Nullable Boolean shouldValidate);

  @Nullable
  public Boolean getShouldValidate() {
    return mShouldValidate;
  }

  public abstract void setValidator(@Nullable Validator validator);

  @Nullable
  public Validator getValidator() {
    return mValidator;
  }

  @NonNull
  public static LayoutUserFormV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default component, which is null unless one has been installed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUserFormV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller gets a detached root and must
    // add it to a ViewGroup.
    return ViewDataBinding.<LayoutUserFormV2Binding>inflateInternal(inflater, R.layout.layout_user_form_v2, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutUserFormV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach choice and adds only the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUserFormV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false, root is used only for layout parameters; when true, the inflated
    // view is added to root immediately.
    return ViewDataBinding.<LayoutUserFormV2Binding>inflateInternal(inflater, R.layout.layout_user_form_v2, root, attachToRoot, bindingComponent);
  }

  public static LayoutUserFormV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUserFormV2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds an existing view by layout id and casts the result; the view must have been inflated
    // from layout_user_form_v2.
    return (LayoutUserFormV2Binding)bind(bindingComponent, view, R.layout.layout_user_form_v2);
  }
}
