/*
 * Builds BusinessDeclarationContactDetailsViewModel instances from four providers: a
 * SavedStateHandle, a ValidatableStringValidator, an EmailValidator and a PhoneValidator. The
 * constructor stores the providers, and get resolves all four and passes them to newInstance.
 * newInstance calls the view model constructor directly, so code that holds resolved instances can
 * bypass the providers. create is a static wrapper around the constructor with the same argument
 * order.
 */
package com.norravia.useraccounts.ui.steps.contact;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.useraccounts.validation.ValidatableStringValidator;
import com.norravia.useraccounts.validation.common.EmailValidator;
import com.norravia.useraccounts.validation.common.PhoneValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BusinessDeclarationContactDetailsViewModel_Factory implements Factory<BusinessDeclarationContactDetailsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ValidatableStringValidator> validatableStringValidatorProvider;

  private final Provider<EmailValidator> emailValidatorProvider;

  private final Provider<PhoneValidator> phoneValidatorProvider;

  /**
   * No null checks are made here. A null provider fails with a NullPointerException only when get
   * runs, not at construction.
   */
  public BusinessDeclarationContactDetailsViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ValidatableStringValidator> validatableStringValidatorProvider,
      Provider<EmailValidator> emailValidatorProvider,
      Provider<PhoneValidator> phoneValidatorProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.validatableStringValidatorProvider = validatableStringValidatorProvider;
    this.emailValidatorProvider = emailValidatorProvider;
    this.phoneValidatorProvider = phoneValidatorProvider;
  }

  @Override
  public BusinessDeclarationContactDetailsViewModel get() {
    // Each call resolves the providers afresh, left to right: handle, string validator, email
    // validator, then phone validator. Whether two calls share a validator depends on how each
    // provider is scoped.
    return newInstance(savedStateHandleProvider.get(), validatableStringValidatorProvider.get(), emailValidatorProvider.get(), phoneValidatorProvider.get());
  }

  public static BusinessDeclarationContactDetailsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ValidatableStringValidator> validatableStringValidatorProvider,
      Provider<EmailValidator> emailValidatorProvider,
      Provider<PhoneValidator> phoneValidatorProvider) {
    return new BusinessDeclarationContactDetailsViewModel_Factory(savedStateHandleProvider, validatableStringValidatorProvider, emailValidatorProvider, phoneValidatorProvider);
  }

  /**
   * Routing both get and direct callers through this method keeps a single construction path, so a
   * change to the view model constructor needs an edit only here.
   */
  public static BusinessDeclarationContactDetailsViewModel newInstance(
      SavedStateHandle savedStateHandle, ValidatableStringValidator validatableStringValidator,
      EmailValidator emailValidator, PhoneValidator phoneValidator) {
    return new BusinessDeclarationContactDetailsViewModel(savedStateHandle, validatableStringValidator, emailValidator, phoneValidator);
  }
}
