/*
 * Assembles CheckoutSummaryScreenViewModel from eleven injected dependencies. They cover saved
 * state, the optional loyalty integration, the section-state use case, price formatting and
 * mapping, section info, tracking, the order API, performance monitoring and bug reporting. The
 * factory keeps one Provider per dependency. get() draws a value from each in constructor order
 * and forwards them to newInstance, which only calls the view model constructor. create() is the
 * static entry point for wiring the factory. The Named and Checkout qualifiers in the metadata
 * mean some of these dependencies are bound under those qualifiers rather than by type alone.
 */
package com.norravia.delivery.checkout.summary;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.monitoring.PerformanceMonitoringCache;
import com.norravia.common.util.BugTrackerInterface;
import com.norravia.delivery.checkout.inputpage.api.CheckoutOrderApi;
import com.norravia.delivery.checkout.inputpage.domain.GetSectionScreenStateUsecase;
import com.norravia.delivery.sectionflow.SectionInfoProvider;
import com.norravia.delivery.sectionflow.domain.PriceFormatterImpl;
import com.norravia.delivery.sectionflow.price.PriceLineItemResponseMapper;
import com.norravia.delivery.sectionflow.tracking.TrackingHelper;
import com.norravia.loyaltyhub.outsideintegration.checkout.LoyaltyCheckoutIntegration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Optional;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata({
    "javax.inject.Named",
    "com.norravia.delivery.checkout.Checkout"
})
@DaggerGenerated
public final class CheckoutSummaryScreenViewModel_Factory implements Factory<CheckoutSummaryScreenViewModel> {
  // Provides a boxed Boolean that get() unboxes when it passes the value to newInstance's boolean
  // parameter; a null from this provider would throw NullPointerException there.
  private final Provider<Boolean> isStagingProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // The view model receives the Optional itself, so an empty Optional reaches it unchanged and it
  // must cope with a missing loyalty integration.
  private final Provider<Optional<LoyaltyCheckoutIntegration>> loyaltyCheckoutIntegrationProvider;

  private final Provider<GetSectionScreenStateUsecase> getSummaryUsecaseProvider;

  private final Provider<PriceFormatterImpl> priceFormatterProvider;

  private final Provider<PriceLineItemResponseMapper> priceLineItemResponseMapperProvider;

  // Despite the field name, this holds a Provider of SectionInfoProvider, and get() passes its
  // value as newInstance's sectionInfo argument.
  private final Provider<SectionInfoProvider> sectionInfoProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  private final Provider<CheckoutOrderApi> orderApiProvider;

  private final Provider<PerformanceMonitoringCache> monitoringProvider;

  private final Provider<BugTrackerInterface> bugTrackerProvider;

  public CheckoutSummaryScreenViewModel_Factory(Provider<Boolean> isStagingProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Optional<LoyaltyCheckoutIntegration>> loyaltyCheckoutIntegrationProvider,
      Provider<GetSectionScreenStateUsecase> getSummaryUsecaseProvider,
      Provider<PriceFormatterImpl> priceFormatterProvider,
      Provider<PriceLineItemResponseMapper> priceLineItemResponseMapperProvider,
      Provider<SectionInfoProvider> sectionInfoProvider, Provider<TrackingHelper> trackingHelperProvider,
      Provider<CheckoutOrderApi> orderApiProvider,
      Provider<PerformanceMonitoringCache> monitoringProvider,
      Provider<BugTrackerInterface> bugTrackerProvider) {
    // The assignments only store the providers. No dependency is resolved until get() is called,
    // so constructing the factory asks no provider for anything.
    this.isStagingProvider = isStagingProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.loyaltyCheckoutIntegrationProvider = loyaltyCheckoutIntegrationProvider;
    this.getSummaryUsecaseProvider = getSummaryUsecaseProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.priceLineItemResponseMapperProvider = priceLineItemResponseMapperProvider;
    this.sectionInfoProvider = sectionInfoProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.orderApiProvider = orderApiProvider;
    this.monitoringProvider = monitoringProvider;
    this.bugTrackerProvider = bugTrackerProvider;
  }

  @Override
  public CheckoutSummaryScreenViewModel get() {
    // Order example: isStaging is fetched and unboxed first and bugTracker last. If one provider
    // throws, the remaining providers are not queried and no view model is built.
    return newInstance(isStagingProvider.get(), savedStateHandleProvider.get(), loyaltyCheckoutIntegrationProvider.get(), getSummaryUsecaseProvider.get(), priceFormatterProvider.get(), priceLineItemResponseMapperProvider.get(), sectionInfoProvider.get(), trackingHelperProvider.get(), orderApiProvider.get(), monitoringProvider.get(), bugTrackerProvider.get());
  }

  public static CheckoutSummaryScreenViewModel_Factory create(
      Provider<Boolean> isStagingProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Optional<LoyaltyCheckoutIntegration>> loyaltyCheckoutIntegrationProvider,
      Provider<GetSectionScreenStateUsecase> getSummaryUsecaseProvider,
      Provider<PriceFormatterImpl> priceFormatterProvider,
      Provider<PriceLineItemResponseMapper> priceLineItemResponseMapperProvider,
      Provider<SectionInfoProvider> sectionInfoProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<CheckoutOrderApi> orderApiProvider,
      Provider<PerformanceMonitoringCache> monitoringProvider,
      Provider<BugTrackerInterface> bugTrackerProvider) {
    return new CheckoutSummaryScreenViewModel_Factory(isStagingProvider, savedStateHandleProvider, loyaltyCheckoutIntegrationProvider, getSummaryUsecaseProvider, priceFormatterProvider, priceLineItemResponseMapperProvider, sectionInfoProvider, trackingHelperProvider, orderApiProvider, monitoringProvider, bugTrackerProvider);
  }

  // Accepts a primitive boolean rather than a Boolean, so a caller that builds the view model
  // directly cannot pass null for isStaging.
  public static CheckoutSummaryScreenViewModel newInstance(boolean isStaging,
      SavedStateHandle savedStateHandle,
      Optional<LoyaltyCheckoutIntegration> loyaltyCheckoutIntegration,
      GetSectionScreenStateUsecase getSummaryUsecase, PriceFormatterImpl priceFormatter,
      PriceLineItemResponseMapper priceLineItemResponseMapper, SectionInfoProvider sectionInfo,
      TrackingHelper trackingHelper, CheckoutOrderApi orderApi,
      PerformanceMonitoringCache monitoring, BugTrackerInterface bugTracker) {
    return new CheckoutSummaryScreenViewModel(isStaging, savedStateHandle, loyaltyCheckoutIntegration, getSummaryUsecase, priceFormatter, priceLineItemResponseMapper, sectionInfo, trackingHelper, orderApi, monitoring, bugTracker);
  }
}
