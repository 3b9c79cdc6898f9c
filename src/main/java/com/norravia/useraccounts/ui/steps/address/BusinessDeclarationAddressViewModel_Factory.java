/*
 * Builds BusinessDeclarationAddressViewModel objects from four dependencies: a SavedStateHandle, a
 * ValidatableStringValidator, a BusinessDataRepository and a CountryRepository. The factory holds
 * one provider per dependency. get pulls a value from each, in constructor order, and passes them
 * to newInstance, which calls the view model's constructor. create and the public constructor do
 * the same wiring, and newInstance can be called alone when the dependencies are already at hand.
 */
package com.norravia.useraccounts.ui.steps.address;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.useraccounts.data.repository.CountryRepository;
import com.norravia.useraccounts.profile.data.repository.BusinessDataRepository;
import com.norravia.useraccounts.validation.ValidatableStringValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BusinessDeclarationAddressViewModel_Factory implements Factory<BusinessDeclarationAddressViewModel> {
  // The four providers are kept rather than their values, so each get call may see a different
  // handle or repository, as the bindings decide.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ValidatableStringValidator> validatableStringValidatorProvider;

  private final Provider<BusinessDataRepository> businessDataRepositoryProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  public BusinessDeclarationAddressViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ValidatableStringValidator> validatableStringValidatorProvider,
      Provider<BusinessDataRepository> businessDataRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.validatableStringValidatorProvider = validatableStringValidatorProvider;
    this.businessDataRepositoryProvider = businessDataRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  @Override
  public BusinessDeclarationAddressViewModel get() {
    // The argument order matches newInstance and the view model constructor. The order of the get
    // calls is also the order in which the four dependencies are resolved.
    return newInstance(savedStateHandleProvider.get(), validatableStringValidatorProvider.get(), businessDataRepositoryProvider.get(), countryRepositoryProvider.get());
  }

  public static BusinessDeclarationAddressViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ValidatableStringValidator> validatableStringValidatorProvider,
      Provider<BusinessDataRepository> businessDataRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    return new BusinessDeclarationAddressViewModel_Factory(savedStateHandleProvider, validatableStringValidatorProvider, businessDataRepositoryProvider, countryRepositoryProvider);
  }

  // Constructs the view model directly with the given values, so callers outside dependency
  // injection, such as tests, can supply their own validator and repositories.
  public static BusinessDeclarationAddressViewModel newInstance(SavedStateHandle savedStateHandle,
      ValidatableStringValidator validatableStringValidator,
      BusinessDataRepository businessDataRepository, CountryRepository countryRepository) {
    return new BusinessDeclarationAddressViewModel(savedStateHandle, validatableStringValidator, businessDataRepository, countryRepository);
  }
}
