/*
 * Builds BusinessDeclarationViewModel instances from six providers: a Context, the saved state,
 * the trader fetch use case, the data collection store, coroutine dispatchers and the form
 * configuration. The constructor or create() stores the providers. Each get() reads all six once,
 * in parameter order, and passes the values to newInstance(), which calls the view model
 * constructor. The metadata records the ApplicationContext qualifier used by one of these
 * bindings.
 */
package com.norravia.useraccounts.ui;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.domain.AppCoroutineDispatchers;
import com.norravia.useraccounts.data.DataCollectionStore;
import com.norravia.useraccounts.datacollection.FormConfiguration;
import com.norravia.useraccounts.usecases.FetchMyTraderUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class BusinessDeclarationViewModel_Factory implements Factory<BusinessDeclarationViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<FetchMyTraderUseCase> fetchMyTraderUseCaseProvider;

  private final Provider<DataCollectionStore> dataCollectionStoreProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  private final Provider<FormConfiguration> formConfigurationProvider;

  public BusinessDeclarationViewModel_Factory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FetchMyTraderUseCase> fetchMyTraderUseCaseProvider,
      Provider<DataCollectionStore> dataCollectionStoreProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<FormConfiguration> formConfigurationProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.fetchMyTraderUseCaseProvider = fetchMyTraderUseCaseProvider;
    this.dataCollectionStoreProvider = dataCollectionStoreProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.formConfigurationProvider = formConfigurationProvider;
  }

  @Override
  public BusinessDeclarationViewModel get() {
    // Nothing is cached. With no scope recorded, each call builds a new view model, and an
    // exception from any provider aborts construction before the constructor runs.
    return newInstance(contextProvider.get(), savedStateHandleProvider.get(), fetchMyTraderUseCaseProvider.get(), dataCollectionStoreProvider.get(), dispatchersProvider.get(), formConfigurationProvider.get());
  }

  public static BusinessDeclarationViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FetchMyTraderUseCase> fetchMyTraderUseCaseProvider,
      Provider<DataCollectionStore> dataCollectionStoreProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<FormConfiguration> formConfigurationProvider) {
    return new BusinessDeclarationViewModel_Factory(contextProvider, savedStateHandleProvider, fetchMyTraderUseCaseProvider, dataCollectionStoreProvider, dispatchersProvider, formConfigurationProvider);
  }

  /**
   * Arguments go to the view model constructor in exactly this order. A change to the
   * constructor's parameter order must be mirrored here, in get() and in create().
   */
  public static BusinessDeclarationViewModel newInstance(Context context,
      SavedStateHandle savedStateHandle, FetchMyTraderUseCase fmtuc, DataCollectionStore dataCollectionStore,
      AppCoroutineDispatchers dispatchers, FormConfiguration formConfiguration) {
    return new BusinessDeclarationViewModel(context, savedStateHandle, fmtuc, dataCollectionStore, dispatchers, formConfiguration);
  }
}
