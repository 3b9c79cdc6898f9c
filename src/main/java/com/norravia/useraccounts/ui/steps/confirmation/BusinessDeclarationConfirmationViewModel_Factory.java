/*
 * Builds BusinessDeclarationConfirmationViewModel instances for dependency injection by pulling a
 * SavedStateHandle, a BusinessDeclarationDataMapper and a BusinessDataRepository from three
 * providers held at construction. Callers either obtain a factory through create and then call
 * get, or skip the providers and pass ready instances to newInstance. Both routes end at the same
 * view model constructor.
 */
package com.norravia.useraccounts.ui.steps.confirmation;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.useraccounts.profile.data.repository.BusinessDataRepository;
import com.norravia.useraccounts.ui.steps.confirmation.mapper.BusinessDeclarationDataMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BusinessDeclarationConfirmationViewModel_Factory implements Factory<BusinessDeclarationConfirmationViewModel> {
  /**
   * Providers are kept rather than values, so each get call resolves its dependencies at that
   * moment instead of at factory construction.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<BusinessDeclarationDataMapper> mapperProvider;

  private final Provider<BusinessDataRepository> repositoryProvider;

  public BusinessDeclarationConfirmationViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BusinessDeclarationDataMapper> mapperProvider,
      Provider<BusinessDataRepository> repositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.mapperProvider = mapperProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BusinessDeclarationConfirmationViewModel get() {
    // Java evaluates arguments left to right, so the handle is resolved first, then the mapper,
    // then the repository. If any provider throws, the exception leaves get and no view model is
    // created.
    return newInstance(savedStateHandleProvider.get(), mapperProvider.get(), repositoryProvider.get());
  }

  public static BusinessDeclarationConfirmationViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BusinessDeclarationDataMapper> mapperProvider,
      Provider<BusinessDataRepository> repositoryProvider) {
    return new BusinessDeclarationConfirmationViewModel_Factory(savedStateHandleProvider, mapperProvider, repositoryProvider);
  }

  public static BusinessDeclarationConfirmationViewModel newInstance(
      SavedStateHandle savedStateHandle, BusinessDeclarationDataMapper mapper,
      BusinessDataRepository repository) {
    return new BusinessDeclarationConfirmationViewModel(savedStateHandle, mapper, repository);
  }
}
