/*
 * Builds CountryListViewModel objects from a SavedStateHandle provider and a CountryRepository
 * provider. It takes the same two dependency types as the BusinessDeclarationCountryViewModel
 * factory but constructs a different class.
 */
package com.norravia.useraccounts.ui.steps.country.list;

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
public final class CountryListViewModel_Factory implements Factory<CountryListViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  public CountryListViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  @Override
  public CountryListViewModel get() {
    // Both dependencies are resolved on each call, handle first, so each get yields a new view
    // model wired to whatever the providers return at that moment.
    return newInstance(savedStateHandleProvider.get(), countryRepositoryProvider.get());
  }

  public static CountryListViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    return new CountryListViewModel_Factory(savedStateHandleProvider, countryRepositoryProvider);
  }

  /**
   * Lets callers that already hold both values construct the view model without going through the
   * providers.
   */
  public static CountryListViewModel newInstance(SavedStateHandle savedStateHandle,
      CountryRepository countryRepository) {
    return new CountryListViewModel(savedStateHandle, countryRepository);
  }
}
