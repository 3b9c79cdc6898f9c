/*
 * Produces BusinessDeclarationCountryViewModel instances by resolving a SavedStateHandle and a
 * CountryRepository from stored providers on every get call. create wraps the constructor, and
 * newInstance accepts values that are already resolved.
 */
package com.norravia.useraccounts.ui.steps.country;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.useraccounts.data.repository.CountryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BusinessDeclarationCountryViewModel_Factory implements Factory<BusinessDeclarationCountryViewModel> {
  /**
   * Both providers are final and set only in the constructor, so a given factory always resolves
   * through the same two sources.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  public BusinessDeclarationCountryViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  @Override
  public BusinessDeclarationCountryViewModel get() {
    // The handle is requested before the repository. An exception from either provider propagates
    // out of get with no view model built.
    return newInstance(savedStateHandleProvider.get(), countryRepositoryProvider.get());
  }

  public static BusinessDeclarationCountryViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    return new BusinessDeclarationCountryViewModel_Factory(savedStateHandleProvider, countryRepositoryProvider);
  }

  public static BusinessDeclarationCountryViewModel newInstance(SavedStateHandle savedStateHandle,
      CountryRepository countryRepository) {
    return new BusinessDeclarationCountryViewModel(savedStateHandle, countryRepository);
  }
}
