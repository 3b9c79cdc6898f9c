/*
 * Builds SellerConfirmationSummaryScreenViewModel instances from nine dependencies. They cover
 * saved state, loading and submitting the section screen, price formatting and mapping, section
 * info, tracking, performance monitoring and bug tracking. get() resolves every provider at call
 * time and passes the values to newInstance, which calls the view model constructor in the same
 * positional order. create only wraps the providers and resolves nothing, so building the factory
 * is cheap and it holds no dependency values.
 */
package com.norravia.delivery.sellerconfirmation.summary;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.monitoring.PerformanceMonitoringCache;
import com.norravia.common.util.BugTrackerInterface;
import com.norravia.delivery.sectionflow.domain.PriceFormatter;
import com.norravia.delivery.sectionflow.SectionInfoProvider;
import com.norravia.delivery.sectionflow.price.PriceLineItemResponseMapper;
import com.norravia.delivery.sectionflow.tracking.TrackingHelper;
import com.norravia.delivery.sellerconfirmation.domain.GetSectionScreenStateUsecase;
import com.norravia.delivery.sellerconfirmation.domain.SubmitSellerConfirmationUsecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The SellerConfirmation qualifier recorded here applies to at least one injected dependency, for
 * example the tracking helper. It must match the binding the component offers under that
 * qualifier.
 */
@ScopeMetadata
@QualifierMetadata("com.norravia.delivery.sellerconfirmation.SellerConfirmation")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SellerConfirmationSummaryScreenViewModel_Factory implements Factory<SellerConfirmationSummaryScreenViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Supplies a GetSectionScreenStateUsecase; the view model receives its value as the
  // getSummaryUsecase constructor argument.
  private final Provider<GetSectionScreenStateUsecase> getSummaryUsecaseProvider;

  private final Provider<SubmitSellerConfirmationUsecase> submitSellerConfirmationUsecaseProvider;

  private final Provider<PriceFormatter> priceFormatterProvider;

  private final Provider<PriceLineItemResponseMapper> priceLineItemResponseMapperProvider;

  // Unlike the other fields this one has no Provider suffix, yet it is still a Provider of
  // SectionInfoProvider and must be resolved with get() before use.
  private final Provider<SectionInfoProvider> sectionInfoProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  private final Provider<PerformanceMonitoringCache> monitoringProvider;

  private final Provider<BugTrackerInterface> bugTrackerProvider;

  public SellerConfirmationSummaryScreenViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetSectionScreenStateUsecase> getSummaryUsecaseProvider,
      Provider<SubmitSellerConfirmationUsecase> submitSellerConfirmationUsecaseProvider,
      Provider<PriceFormatter> priceFormatterProvider,
      Provider<PriceLineItemResponseMapper> priceLineItemResponseMapperProvider,
      Provider<SectionInfoProvider> sectionInfoProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<PerformanceMonitoringCache> monitoringProvider,
      Provider<BugTrackerInterface> bugTrackerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getSummaryUsecaseProvider = getSummaryUsecaseProvider;
    this.submitSellerConfirmationUsecaseProvider = submitSellerConfirmationUsecaseProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.priceLineItemResponseMapperProvider = priceLineItemResponseMapperProvider;
    this.sectionInfoProvider = sectionInfoProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.monitoringProvider = monitoringProvider;
    this.bugTrackerProvider = bugTrackerProvider;
  }

  @Override
  public SellerConfirmationSummaryScreenViewModel get() {
    // Argument positions must match newInstance exactly. Adding or removing a dependency means
    // changing the fields, the constructor, create, newInstance and this call together, or the
    // view model receives values in the wrong slots.
    return newInstance(savedStateHandleProvider.get(), getSummaryUsecaseProvider.get(), submitSellerConfirmationUsecaseProvider.get(), priceFormatterProvider.get(), priceLineItemResponseMapperProvider.get(), sectionInfoProvider.get(), trackingHelperProvider.get(), monitoringProvider.get(), bugTrackerProvider.get());
  }

  public static SellerConfirmationSummaryScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetSectionScreenStateUsecase> getSummaryUsecaseProvider,
      Provider<SubmitSellerConfirmationUsecase> submitSellerConfirmationUsecaseProvider,
      Provider<PriceFormatter> priceFormatterProvider,
      Provider<PriceLineItemResponseMapper> priceLineItemResponseMapperProvider,
      Provider<SectionInfoProvider> sectionInfoProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<PerformanceMonitoringCache> monitoringProvider,
      Provider<BugTrackerInterface> bugTrackerProvider) {
    return new SellerConfirmationSummaryScreenViewModel_Factory(savedStateHandleProvider, getSummaryUsecaseProvider, submitSellerConfirmationUsecaseProvider, priceFormatterProvider, priceLineItemResponseMapperProvider, sectionInfoProvider, trackingHelperProvider, monitoringProvider, bugTrackerProvider);
  }

  // Lets callers with resolved dependencies skip the providers. The parameter order,
  // savedStateHandle first and bugTracker last, mirrors the view model constructor.
  public static SellerConfirmationSummaryScreenViewModel newInstance(
      SavedStateHandle savedStateHandle, GetSectionScreenStateUsecase getSummaryUsecase,
      SubmitSellerConfirmationUsecase submitSellerConfirmationUsecase,
      PriceFormatter priceFormatter, PriceLineItemResponseMapper priceLineItemResponseMapper,
      SectionInfoProvider sectionInfoProvider, TrackingHelper trackingHelper,
      PerformanceMonitoringCache monitoring, BugTrackerInterface bugTracker) {
    return new SellerConfirmationSummaryScreenViewModel(savedStateHandle, getSummaryUsecase, submitSellerConfirmationUsecase, priceFormatter, priceLineItemResponseMapper, sectionInfoProvider, trackingHelper, monitoring, bugTracker);
  }
}
