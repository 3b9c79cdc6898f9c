/*
 * Creates ReturnsOverviewViewModelImpl instances from four providers: the return repository, the
 * seller check use case, the tracker helper and the status-to-description mapper. get() resolves
 * all four and forwards them to newInstance, which calls the view model constructor. create and
 * the public constructor build the same factory.
 */
package com.norravia.delivery.returns.overview.ui;

import com.norravia.delivery.returns.domain.ReturnRepository;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReturnsOverviewViewModelImpl_Factory implements Factory<ReturnsOverviewViewModelImpl> {
  // Only providers are held, so building the factory resolves nothing. The dependencies are first
  // requested when get() runs.
  private final Provider<ReturnRepository> returnRepositoryProvider;

  private final Provider<IsSellerUseCase> isSellerUseCaseProvider;

  private final Provider<TrackerHelper> trackerHelperProvider;

  private final Provider<ReturnStatusToDescriptionMapper> returnStatusToDescriptionMapperProvider;

  public ReturnsOverviewViewModelImpl_Factory(
      Provider<ReturnRepository> returnRepositoryProvider,
      Provider<IsSellerUseCase> isSellerUseCaseProvider,
      Provider<TrackerHelper> trackerHelperProvider,
      Provider<ReturnStatusToDescriptionMapper> returnStatusToDescriptionMapperProvider) {
    this.returnRepositoryProvider = returnRepositoryProvider;
    this.isSellerUseCaseProvider = isSellerUseCaseProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.returnStatusToDescriptionMapperProvider = returnStatusToDescriptionMapperProvider;
  }

  @Override
  public ReturnsOverviewViewModelImpl get() {
    // Providers are resolved left to right in constructor order. Every call builds a new view
    // model, so this factory keeps no instance between calls.
    return newInstance(returnRepositoryProvider.get(), isSellerUseCaseProvider.get(), trackerHelperProvider.get(), returnStatusToDescriptionMapperProvider.get());
  }

  public static ReturnsOverviewViewModelImpl_Factory create(
      Provider<ReturnRepository> returnRepositoryProvider,
      Provider<IsSellerUseCase> isSellerUseCaseProvider,
      Provider<TrackerHelper> trackerHelperProvider,
      Provider<ReturnStatusToDescriptionMapper> returnStatusToDescriptionMapperProvider) {
    return new ReturnsOverviewViewModelImpl_Factory(returnRepositoryProvider, isSellerUseCaseProvider, trackerHelperProvider, returnStatusToDescriptionMapperProvider);
  }

  // Argument order must match the view model constructor exactly. The four parameters have
  // distinct types, so a mismatch fails to compile instead of silently swapping values.
  public static ReturnsOverviewViewModelImpl newInstance(ReturnRepository returnRepository,
      IsSellerUseCase isSellerUseCase, TrackerHelper trackerHelper,
      ReturnStatusToDescriptionMapper returnStatusToDescriptionMapper) {
    return new ReturnsOverviewViewModelImpl(returnRepository, isSellerUseCase, trackerHelper, returnStatusToDescriptionMapper);
  }
}
