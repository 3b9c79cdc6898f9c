/*
 * Dagger Factory for TraderTypeViewModel. It stores an UpdateTraderUseCase provider and a
 * FetchMyTraderUseCase provider. Each get call resolves both and passes them to newInstance, which
 * calls the constructor.
 */
package com.norravia.useraccounts.ui;

import com.norravia.useraccounts.usecases.FetchMyTraderUseCase;
import com.norravia.useraccounts.usecases.UpdateTraderUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TraderTypeViewModel_Factory implements Factory<TraderTypeViewModel> {
  private final Provider<UpdateTraderUseCase> updateTraderUseCaseProvider;

  private final Provider<FetchMyTraderUseCase> fetchMyTraderUseCaseProvider;

  public TraderTypeViewModel_Factory(Provider<UpdateTraderUseCase> updateTraderUseCaseProvider,
      Provider<FetchMyTraderUseCase> fetchMyTraderUseCaseProvider) {
    this.updateTraderUseCaseProvider = updateTraderUseCaseProvider;
    this.fetchMyTraderUseCaseProvider = fetchMyTraderUseCaseProvider;
  }

  @Override
  public TraderTypeViewModel get() {
    // Update use case first, then fetch use case, matching the constructor's parameter order; a
    // new ViewModel is built on every call.
    return newInstance(updateTraderUseCaseProvider.get(), fetchMyTraderUseCaseProvider.get());
  }

  public static TraderTypeViewModel_Factory create(
      Provider<UpdateTraderUseCase> updateTraderUseCaseProvider,
      Provider<FetchMyTraderUseCase> fetchMyTraderUseCaseProvider) {
    // Builds a new factory on every call; no instance is shared between calls.
    return new TraderTypeViewModel_Factory(updateTraderUseCaseProvider, fetchMyTraderUseCaseProvider);
  }

  public static TraderTypeViewModel newInstance(UpdateTraderUseCase updateTraderUseCase,
      FetchMyTraderUseCase fetchMyTraderUseCase) {
    return new TraderTypeViewModel(updateTraderUseCase, fetchMyTraderUseCase);
  }
}
