/*
 * Dagger Factory for IntroViewModel. The constructor and create only store five providers. Each
 * get call draws one value from every provider and passes them to newInstance, which calls the
 * IntroViewModel constructor. Providers are read when get runs, not when the factory is built, so
 * each ViewModel receives whatever the providers return at that moment.
 */
package com.norravia.useraccounts.ui;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.domain.AppCoroutineDispatchers;
import com.norravia.useraccounts.DataCollectionVerificationState;
import com.norravia.useraccounts.data.DataCollectionStore;
import com.norravia.useraccounts.usecases.FetchMyTraderUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IntroViewModel_Factory implements Factory<IntroViewModel> {
  /**
   * Only providers are stored here, so the factory can be built before any of these dependencies
   * exist.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<FetchMyTraderUseCase> fetchMyTraderUseCaseProvider;

  private final Provider<DataCollectionStore> dataCollectionStoreProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  private final Provider<DataCollectionVerificationState> verificationStateProvider;

  public IntroViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FetchMyTraderUseCase> fetchMyTraderUseCaseProvider,
      Provider<DataCollectionStore> dataCollectionStoreProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<DataCollectionVerificationState> verificationStateProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.fetchMyTraderUseCaseProvider = fetchMyTraderUseCaseProvider;
    this.dataCollectionStoreProvider = dataCollectionStoreProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.verificationStateProvider = verificationStateProvider;
  }

  @Override
  public IntroViewModel get() {
    // Values are drawn in the same order as the IntroViewModel constructor's parameters: saved
    // state, trader fetch use case, data collection store, dispatchers, verification state. If any
    // provider throws, no ViewModel is created.
    return newInstance(savedStateHandleProvider.get(), fetchMyTraderUseCaseProvider.get(), dataCollectionStoreProvider.get(), dispatchersProvider.get(), verificationStateProvider.get());
  }

  /**
   * Builds a new factory on every call; unlike the KeyModule factories, nothing is cached.
   */
  public static IntroViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FetchMyTraderUseCase> fetchMyTraderUseCaseProvider,
      Provider<DataCollectionStore> dataCollectionStoreProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<DataCollectionVerificationState> verificationStateProvider) {
    return new IntroViewModel_Factory(savedStateHandleProvider, fetchMyTraderUseCaseProvider, dataCollectionStoreProvider, dispatchersProvider, verificationStateProvider);
  }

  /**
   * Builds a ViewModel from values the caller already holds, without going through any provider.
   */
  public static IntroViewModel newInstance(SavedStateHandle savedStateHandle,
      FetchMyTraderUseCase fetchMyTraderUseCase, DataCollectionStore dataCollectionStore,
      AppCoroutineDispatchers dispatchers, DataCollectionVerificationState verificationState) {
    return new IntroViewModel(savedStateHandle, fetchMyTraderUseCase, dataCollectionStore, dispatchers, verificationState);
  }
}
