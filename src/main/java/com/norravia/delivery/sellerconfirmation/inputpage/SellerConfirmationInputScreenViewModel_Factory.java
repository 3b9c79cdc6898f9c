/*
 * Builds a SellerConfirmationInputScreenViewModel for dependency injection, holding one
 * javax.inject.Provider for each constructor argument. create wraps the eight providers in a
 * factory, and the constructor only stores them. Each get call asks every provider for a value, in
 * the constructor's parameter order, and hands the values to newInstance, which calls the view
 * model constructor. The eight final provider fields are the only state, so a factory instance can
 * serve any number of get calls.
 */
package com.norravia.delivery.sellerconfirmation.inputpage;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.monitoring.PerformanceMonitoringCache;
import com.norravia.common.util.BugTrackerInterface;
import com.norravia.delivery.sectionflow.domain.PriceFormatter;
import com.norravia.delivery.sectionflow.SectionInfoProvider;
import com.norravia.delivery.sectionflow.price.PriceLineItemResponseMapper;
import com.norravia.delivery.sectionflow.tracking.TrackingHelper;
import com.norravia.delivery.sellerconfirmation.domain.GetSectionScreenStateUsecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier metadata records the SellerConfirmation qualifier. The scope metadata is empty,
 * and get keeps no instance, so each request builds a new view model.
 */
@ScopeMetadata
@QualifierMetadata("com.norravia.delivery.sellerconfirmation.SellerConfirmation")
@DaggerGenerated
public final class SellerConfirmationInputScreenViewModel_Factory implements Factory<SellerConfirmationInputScreenViewModel> {
  /**
   * Supplies the SavedStateHandle. Like every provider field here, it is read only inside get, so
   * no dependency is resolved until a view model is requested.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetSectionScreenStateUsecase> getSectionScreenStateUsecaseProvider;

  private final Provider<PriceFormatter> priceFormatterProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  private final Provider<PerformanceMonitoringCache> monitoringProvider;

  private final Provider<BugTrackerInterface> bugTrackerProvider;

  private final Provider<PriceLineItemResponseMapper> priceLineItemResponseMapperProvider;

  private final Provider<SectionInfoProvider> sectionInfoProvider;

  /**
   * Stores the providers without calling them. The order must match create and newInstance,
   * because all eight are passed by position and several share no type that would catch a swap.
   */
  public SellerConfirmationInputScreenViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetSectionScreenStateUsecase> getSectionScreenStateUsecaseProvider,
      Provider<PriceFormatter> priceFormatterProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<PerformanceMonitoringCache> monitoringProvider,
      Provider<BugTrackerInterface> bugTrackerProvider,
      Provider<PriceLineItemResponseMapper> priceLineItemResponseMapperProvider,
      Provider<SectionInfoProvider> sectionInfoProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getSectionScreenStateUsecaseProvider = getSectionScreenStateUsecaseProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.monitoringProvider = monitoringProvider;
    this.bugTrackerProvider = bugTrackerProvider;
    this.priceLineItemResponseMapperProvider = priceLineItemResponseMapperProvider;
    this.sectionInfoProvider = sectionInfoProvider;
  }

  @Override
  public SellerConfirmationInputScreenViewModel get() {
    // Each provider is called exactly once per get, and newInstance always builds a new view
    // model. Whether the eight dependencies are fresh or shared depends on each provider's own
    // binding, not on this factory.
    return newInstance(savedStateHandleProvider.get(), getSectionScreenStateUsecaseProvider.get(), priceFormatterProvider.get(), trackingHelperProvider.get(), monitoringProvider.get(), bugTrackerProvider.get(), priceLineItemResponseMapperProvider.get(), sectionInfoProvider.get());
  }

  /**
   * Static entry point that returns a new factory over the given providers, the same as calling
   * the constructor.
   */
  public static SellerConfirmationInputScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetSectionScreenStateUsecase> getSectionScreenStateUsecaseProvider,
      Provider<PriceFormatter> priceFormatterProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<PerformanceMonitoringCache> monitoringProvider,
      Provider<BugTrackerInterface> bugTrackerProvider,
      Provider<PriceLineItemResponseMapper> priceLineItemResponseMapperProvider,
      Provider<SectionInfoProvider> sectionInfoProvider) {
    return new SellerConfirmationInputScreenViewModel_Factory(savedStateHandleProvider, getSectionScreenStateUsecaseProvider, priceFormatterProvider, trackingHelperProvider, monitoringProvider, bugTrackerProvider, priceLineItemResponseMapperProvider, sectionInfoProvider);
  }

  /**
   * Builds the view model from values that are already resolved, so callers that hold concrete
   * dependencies can skip providers entirely.
   */
  public static SellerConfirmationInputScreenViewModel newInstance(SavedStateHandle savedStateHandle,
      GetSectionScreenStateUsecase getSectionScreenStateUsecase, PriceFormatter priceFormatter,
      TrackingHelper trackingHelper, PerformanceMonitoringCache monitoring,
      BugTrackerInterface bugTracker, PriceLineItemResponseMapper priceLineItemResponseMapper,
      SectionInfoProvider sectionInfoProvider) {
    return new SellerConfirmationInputScreenViewModel(savedStateHandle, getSectionScreenStateUsecase, priceFormatter, trackingHelper, monitoring, bugTracker, priceLineItemResponseMapper, sectionInfoProvider);
  }
}
