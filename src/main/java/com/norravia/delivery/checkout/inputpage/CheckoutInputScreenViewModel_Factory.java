/*
 * Creates CheckoutInputScreenViewModel objects from ten dependencies. Each dependency is held as a
 * Provider and resolved only when get runs. get calls every provider once and passes the results
 * to newInstance, the one place that calls the constructor. create is a static way to build this
 * factory from the same ten providers. Each get yields a new view model, while the providers
 * decide whether the dependencies inside it are shared or freshly built.
 */
package com.norravia.delivery.checkout.inputpage;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.monitoring.PerformanceMonitoringCache;
import com.norravia.common.util.BugTrackerInterface;
import com.norravia.delivery.checkout.inputpage.api.CheckoutOrderApi;
import com.norravia.delivery.checkout.inputpage.domain.GetSectionScreenStateUsecase;
import com.norravia.delivery.flagcontrol.FlagControl;
import com.norravia.delivery.sectionflow.domain.PriceFormatter;
import com.norravia.delivery.sectionflow.SectionInfoProvider;
import com.norravia.delivery.sectionflow.price.PriceLineItemResponseMapper;
import com.norravia.delivery.sectionflow.tracking.TrackingHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records that a dependency of this binding carries the Checkout qualifier. The component must
 * connect the matching qualified binding to the corresponding provider.
 */
@ScopeMetadata
@QualifierMetadata("com.norravia.delivery.checkout.Checkout")
@DaggerGenerated
public final class CheckoutInputScreenViewModel_Factory implements Factory<CheckoutInputScreenViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CheckoutOrderApi> orderApiProvider;

  private final Provider<GetSectionScreenStateUsecase> getSectionScreenStateUsecaseProvider;

  private final Provider<PriceFormatter> priceFormatterProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  private final Provider<PerformanceMonitoringCache> monitoringProvider;

  private final Provider<BugTrackerInterface> bugTrackerProvider;

  /**
   * Unlike the other fields, this one lacks the Provider suffix in its name, but it is still a
   * Provider and is resolved in get like the rest.
   */
  private final Provider<SectionInfoProvider> sectionInfoProvider;

  private final Provider<PriceLineItemResponseMapper> priceLineItemResponseMapperProvider;

  private final Provider<FlagControl> flagControlProvider;

  /**
   * Only stores the providers and never calls them, so building the factory creates no dependency.
   * Every parameter has a distinct type, so swapping two arguments here, in create or in
   * newInstance, fails to compile instead of wiring the wrong dependency.
   */
  public CheckoutInputScreenViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CheckoutOrderApi> orderApiProvider,
      Provider<GetSectionScreenStateUsecase> getSectionScreenStateUsecaseProvider,
      Provider<PriceFormatter> priceFormatterProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<PerformanceMonitoringCache> monitoringProvider,
      Provider<BugTrackerInterface> bugTrackerProvider,
      Provider<SectionInfoProvider> sectionInfoProvider,
      Provider<PriceLineItemResponseMapper> priceLineItemResponseMapperProvider,
      Provider<FlagControl> flagControlProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.orderApiProvider = orderApiProvider;
    this.getSectionScreenStateUsecaseProvider = getSectionScreenStateUsecaseProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.monitoringProvider = monitoringProvider;
    this.bugTrackerProvider = bugTrackerProvider;
    this.sectionInfoProvider = sectionInfoProvider;
    this.priceLineItemResponseMapperProvider = priceLineItemResponseMapperProvider;
    this.flagControlProvider = flagControlProvider;
  }

  @Override
  public CheckoutInputScreenViewModel get() {
    // Java evaluates the arguments left to right. If building one dependency throws, the providers
    // after it are never queried and no view model is returned.
    return newInstance(savedStateHandleProvider.get(), orderApiProvider.get(), getSectionScreenStateUsecaseProvider.get(), priceFormatterProvider.get(), trackingHelperProvider.get(), monitoringProvider.get(), bugTrackerProvider.get(), sectionInfoProvider.get(), priceLineItemResponseMapperProvider.get(), flagControlProvider.get());
  }

  public static CheckoutInputScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CheckoutOrderApi> orderApiProvider,
      Provider<GetSectionScreenStateUsecase> getSectionScreenStateUsecaseProvider,
      Provider<PriceFormatter> priceFormatterProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<PerformanceMonitoringCache> monitoringProvider,
      Provider<BugTrackerInterface> bugTrackerProvider,
      Provider<SectionInfoProvider> sectionInfoProvider,
      Provider<PriceLineItemResponseMapper> priceLineItemResponseMapperProvider,
      Provider<FlagControl> flagControlProvider) {
    // Works like the constructor: it wraps the same ten providers without resolving any of them.
    return new CheckoutInputScreenViewModel_Factory(savedStateHandleProvider, orderApiProvider, getSectionScreenStateUsecaseProvider, priceFormatterProvider, trackingHelperProvider, monitoringProvider, bugTrackerProvider, sectionInfoProvider, priceLineItemResponseMapperProvider, flagControlProvider);
  }

  public static CheckoutInputScreenViewModel newInstance(SavedStateHandle savedStateHandle,
      CheckoutOrderApi orderApi,
      GetSectionScreenStateUsecase getSectionScreenStateUsecase, PriceFormatter priceFormatter,
      TrackingHelper trackingHelper, PerformanceMonitoringCache monitoring,
      BugTrackerInterface bugTracker, SectionInfoProvider sectionInfoProvider,
      PriceLineItemResponseMapper priceLineItemResponseMapper, FlagControl flagControl) {
    // Builds the view model from values already resolved, for callers that hold the dependencies
    // directly. No provider is consulted on this path.
    return new CheckoutInputScreenViewModel(savedStateHandle, orderApi, getSectionScreenStateUsecase, priceFormatter, trackingHelper, monitoring, bugTracker, sectionInfoProvider, priceLineItemResponseMapper, flagControl);
  }
}
