/*
 * Gives typed access to the views of the layout_user_form_alt form and declares the variables its
 * binding expressions read: an address model, a validator and five nullable Boolean flags. Callers
 * get an instance from an inflate overload or from bind on a view that is already inflated. Each
 * path ends in a ViewDataBinding call with the same layout resource. Variables are set through
 * abstract setters that a concrete subclass implements, and the getters return the last stored
 * field value.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.ui.models.AddressUI;
import com.norravia.delivery.pl.validation.Validator;
import com.norravia.ui.view.OlxTextInputEditText;
import com.norravia.ui.view.OlxTextInputLayout;

/**
 * Abstract because evaluating the binding expressions and writing to the views belongs to a
 * subclass; this type fixes only the view fields and variable accessors that callers see.
 */
public abstract class LayoutUserFormAltBinding extends ViewDataBinding {
  /**
   * Every view reference is final and assigned once in the constructor, so it stays the same
   * object for the whole life of the binding.
   */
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
  public final TextView divider;

  @NonNull
  public final OlxTextInputEditText emailInput;

  @NonNull
  public final OlxTextInputLayout emailInputLayout;

  @NonNull
  public final OlxTextInputEditText firstNameInput;

  @NonNull
  public final OlxTextInputLayout firstNameInputLayout;

  @NonNull
  public final OlxTextInputEditText flatNumberInput;

  @NonNull
  public final TextView flatNumberInputLabel;

  @NonNull
  public final OlxTextInputLayout flatNumberInputLayout;

  @NonNull
  public final OlxTextInputEditText lastNameInput;

  @NonNull
  public final OlxTextInputLayout lastNameInputLayout;

  @NonNull
  public final OlxTextInputEditText phoneNumberInput;

  @NonNull
  public final OlxTextInputLayout phoneNumberInputLayout;

  @NonNull
  public final TextView recipientDetailsHeader;

  @NonNull
  public final OlxTextInputEditText streetNameInput;

  @NonNull
  public final OlxTextInputLayout streetNameInputLayout;

  @NonNull
  public final OlxTextInputEditText zipInput;

  @NonNull
  public final OlxTextInputLayout zipInputLayout;

  @Bindable
  protected AddressUI mAddress;

  /**
   * Boxed Boolean rather than boolean, so it can be null before a value is set; data binding
   * expressions unbox a null Boolean as false.
   */
  @Bindable
  protected Boolean mIsSeller;

  @Bindable
  protected Boolean mSelectedOperatorIsInPost;

  @Bindable
  protected Boolean mSelectedOperatorIsRuch;

  @Bindable
  protected Boolean mShouldValidateInPost;

  @Bindable
  protected Boolean mShouldValidateRest;

  /**
   * The validator object the layout's expressions read; like the flags, it stays null until
   * setValidator is called.
   */
  @Bindable
  protected Validator mValidator;

  public LayoutUserFormAltBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout buildingFlatNumberContainer, OlxTextInputEditText buildingNumberInput,
      TextView buildingNumberInputLabel, OlxTextInputLayout buildingNumberInputLayout,
      OlxTextInputEditText cityInput, OlxTextInputLayout cityInputLayout, TextView divider,
      OlxTextInputEditText emailInput, OlxTextInputLayout emailInputLayout,
      OlxTextInputEditText firstNameInput, OlxTextInputLayout firstNameInputLayout,
      OlxTextInputEditText flatNumberInput, TextView flatNumberInputLabel,
      OlxTextInputLayout flatNumberInputLayout, OlxTextInputEditText lastNameInput,
      OlxTextInputLayout lastNameInputLayout, OlxTextInputEditText phoneNumberInput,
      OlxTextInputLayout phoneNumberInputLayout, TextView recipientDetailsHeader,
      OlxTextInputEditText streetNameInput, OlxTextInputLayout streetNameInputLayout,
      OlxTextInputEditText zipInput, OlxTextInputLayout zipInputLayout) {
    // The super call must come first; _localFieldCount tells ViewDataBinding how many observable
    // local fields it has to track for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.buildingFlatNumberContainer = buildingFlatNumberContainer;
    this.buildingNumberInput = buildingNumberInput;
    this.buildingNumberInputLabel = buildingNumberInputLabel;
    this.buildingNumberInputLayout = buildingNumberInputLayout;
    this.cityInput = cityInput;
    this.cityInputLayout = cityInputLayout;
    this.divider = divider;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.firstNameInput = firstNameInput;
    this.firstNameInputLayout = firstNameInputLayout;
    this.flatNumberInput = flatNumberInput;
    this.flatNumberInputLabel = flatNumberInputLabel;
    this.flatNumberInputLayout = flatNumberInputLayout;
    this.lastNameInput = lastNameInput;
    this.lastNameInputLayout = lastNameInputLayout;
    this.phoneNumberInput = phoneNumberInput;
    this.phoneNumberInputLayout = phoneNumberInputLayout;
    this.recipientDetailsHeader = recipientDetailsHeader;
    this.streetNameInput = streetNameInput;
    this.streetNameInputLayout = streetNameInputLayout;
    this.zipInput = zipInput;
    this.zipInputLayout = zipInputLayout;
  }

  /**
   * Abstract, so how a new address reaches mAddress and the views is left to the concrete
   * subclass; callers should use this setter rather than writing the protected field.
   */
  public abstract void setAddress(@Nullable AddressUI address);

  @Nullable
  public AddressUI getAddress() {
    // Returns whatever was stored last, or null if no address has been set.
    return mAddress;
  }

  /**
   * Abstract like the other setters; the Boolean may be null, which expressions treat as false.
   */
  public abstract void setIsSeller(@Nullable Boolean isSeller);

  @Nullable
  public Boolean getIsSeller() {
    return mIsSeller;
  }

  public abstract void setSelectedOperatorIsInPost(@Nullable Boolean selectedOperatorIsInPost);

  @Nullable
  public Boolean getSelectedOperatorIsInPost() {
    return mSelectedOperatorIsInPost;
  }

  public abstract void setSelectedOperatorIsRuch(@Nullable Boolean selectedOperatorIsRuch);

  @Nullable
  public Boolean getSelectedOperatorIsRuch() {
    return mSelectedOperatorIsRuch;
  }

  public abstract void setShouldValidateInPost(@Nullable Boolean shouldValidateInPost);

  @Nullable
  public Boolean getShouldValidateInPost() {
    return mShouldValidateInPost;
  }

  public abstract void setShouldValidateRest(@Nullable Boolean shouldValidateRest);

  @Nullable
  public Boolean getShouldValidateRest() {
    return mShouldValidateRest;
  }

  public abstract void setValidator(@Nullable Validator validator);

  @Nullable
  public Validator getValidator() {
    return mValidator;
  }

  @NonNull
  public static LayoutUserFormAltBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil.getDefaultComponent() is null unless the application has installed a default
    // binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUserFormAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false means the inflated root is not added to any ViewGroup,
    // so the caller must add it. Layout parameters declared on the root are not applied without a
    // parent.
    return ViewDataBinding.<LayoutUserFormAltBinding>inflateInternal(inflater, R.layout.layout_user_form_alt, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutUserFormAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUserFormAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With a parent supplied, attachToRoot true adds the view to root at once; with false, root is
    // used only to build the layout parameters.
    return ViewDataBinding.<LayoutUserFormAltBinding>inflateInternal(inflater, R.layout.layout_user_form_alt, root, attachToRoot, bindingComponent);
  }

  public static LayoutUserFormAltBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUserFormAltBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Returns the binding for a view that was already inflated from layout_user_form_alt, cast to
    // this type; the cast relies on the view coming from this layout.
    return (LayoutUserFormAltBinding)bind(bindingComponent, view, R.layout.layout_user_form_alt);
  }
}
