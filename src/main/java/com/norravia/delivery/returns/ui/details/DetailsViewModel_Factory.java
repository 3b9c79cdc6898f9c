/*
 * Builds a DetailsViewModel from seven providers: the saved state handle, a Tracker, a
 * TrackerHelper, an IsSellerUseCase, a GetReturnsOverviewUseCase, a ReturnRepository and a
 * ReturnStatusToDescriptionMapper. Each get() resolves every provider once, in constructor order,
 * and hands the values to newInstance, which calls the constructor. create and the public
 * constructor only store the providers, so nothing is resolved until get() is called.
 */
package com.norravia.delivery.returns.ui.details;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.util.Tracker;
import com.norravia.delivery.returns.domain.ReturnRepository;
import com.norravia.delivery.returns.domain.usecase.GetReturnsOverviewUseCase;
import com.norravia.delivery.returns.domain.usecase.IsSellerUseCase;
import com.norravia.delivery.returns.tracking.TrackerHelper;
import com.norravia.delivery.returns.ui.mapper.ReturnStatusToDescriptionMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DetailsViewModel_Factory implements Factory<DetailsViewModel> {
  /**
   * This provider is read again on every get(), so each new DetailsViewModel takes whatever handle
   * the provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<TrackerHelper> trackerHelperProvider;

  private final Provider<IsSellerUseCase> isSellerBySellerIdProvider;

  private final Provider<GetReturnsOverviewUseCase> getReturnsOverviewUseCaseProvider;

  private final Provider<ReturnRepository> returnRepositoryProvider;

  private final Provider<ReturnStatusToDescriptionMapper> returnStatusToDescriptionMapperProvider;

  public DetailsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Tracker> trackerProvider, Provider<TrackerHelper> trackerHelperProvider,
      Provider<IsSellerUseCase> isSellerBySellerIdProvider,
      Provider<GetReturnsOverviewUseCase> getReturnsOverviewUseCaseProvider,
      Provider<ReturnRepository> returnRepositoryProvider,
      Provider<ReturnStatusToDescriptionMapper> returnStatusToDescriptionMapperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.trackerProvider = trackerProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.isSellerBySellerIdProvider = isSellerBySellerIdProvider;
    this.getReturnsOverviewUseCaseProvider = getReturnsOverviewUseCaseProvider;
    this.returnRepositoryProvider = returnRepositoryProvider;
    this.returnStatusToDescriptionMapperProvider = returnStatusToDescriptionMapperProvider;
  }

  @Override
  public DetailsViewModel get() {
    // The arguments must follow the order of DetailsViewModel's constructor. All seven types
    // differ here, so putting them in the wrong order would fail to compile rather than pass a
    // value to the wrong parameter.
    return newInstance(savedStateHandleProvider.get(), trackerProvider.get(), trackerHelperProvider.get(), isSellerBySellerIdProvider.get(), getReturnsOverviewUseCaseProvider.get(), returnRepositoryProvider.get(), returnStatusToDescriptionMapperProvider.get());
  }

  public static DetailsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Tracker> trackerProvider,
      Provider<TrackerHelper> trackerHelperProvider,
      Provider<IsSellerUseCase> isSellerBySellerIdProvider,
      Provider<GetReturnsOverviewUseCase> getReturnsOverviewUseCaseProvider,
      Provider<ReturnRepository> returnRepositoryProvider,
      Provider<ReturnStatusToDescriptionMapper> returnStatusToDescriptionMapperProvider) {
    return new DetailsViewModel_Factory(savedStateHandleProvider, trackerProvider, trackerHelperProvider, isSellerBySellerIdProvider, getReturnsOverviewUseCaseProvider, returnRepositoryProvider, returnStatusToDescriptionMapperProvider);
  }

  /**
   * Several parameters are named with a Provider suffix, yet each one takes a resolved use case,
   * repository or mapper. Only their position decides which constructor argument they fill.
   */
  public static DetailsViewModel newInstance(SavedStateHandle savedStateHandle, Tracker tracker,
      TrackerHelper trackerHelper, IsSellerUseCase isSellerBySellerIdProvider,
      GetReturnsOverviewUseCase getReturnsOverviewUseCaseProvider,
      ReturnRepository returnRepositoryProvider,
      ReturnStatusToDescriptionMapper returnStatusToDescriptionMapperProvider) {
    // There are no null checks here, so a null from any provider reaches DetailsViewModel
    // unchanged.
    return new DetailsViewModel(savedStateHandle, tracker, trackerHelper, isSellerBySellerIdProvider, getReturnsOverviewUseCaseProvider, returnRepositoryProvider, returnStatusToDescriptionMapperProvider);
  }
}
