/*
 * Builds SellerInitialRejectionStepViewModel instances from providers of the reject-order use
 * case, a bug tracker, a tracking helper and the section info. The constructor only stores them,
 * and get() resolves all four per call and passes them through newInstance to the view model
 * constructor. The QualifierMetadata entry records SellerRejection as a qualifier on one or more
 * dependencies. The component must therefore bind that qualified key, not only the plain type.
 */
package com.norravia.delivery.orderrejection.initialstep;

import com.norravia.common.util.BugTrackerInterface;
import com.norravia.delivery.orderrejection.domain.SellerRejectOrderUseCase;
import com.norravia.delivery.orderrejection.tracking.TrackingHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.norravia.delivery.orderrejection.SellerRejection")
@DaggerGenerated
public final class SellerInitialRejectionStepViewModel_Factory implements Factory<SellerInitialRejectionStepViewModel> {
  /**
   * This use case type is what separates the factory from the buyer one, which takes
   * BuyerCancelOrderUseCase.
   */
  private final Provider<SellerRejectOrderUseCase> rejectOrderProvider;

  private final Provider<BugTrackerInterface> bugTrackerProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  private final Provider<SellerInitialRejectionStepSectionInfo> sectionInfoProvider;

  public SellerInitialRejectionStepViewModel_Factory(
      Provider<SellerRejectOrderUseCase> rejectOrderProvider,
      Provider<BugTrackerInterface> bugTrackerProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<SellerInitialRejectionStepSectionInfo> sectionInfoProvider) {
    this.rejectOrderProvider = rejectOrderProvider;
    this.bugTrackerProvider = bugTrackerProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.sectionInfoProvider = sectionInfoProvider;
  }

  @Override
  public SellerInitialRejectionStepViewModel get() {
    // Every call resolves each provider again and returns a fresh view model. The arguments follow
    // the constructor's order, and their distinct types make a swap a compile error.
    return newInstance(rejectOrderProvider.get(), bugTrackerProvider.get(), trackingHelperProvider.get(), sectionInfoProvider.get());
  }

  public static SellerInitialRejectionStepViewModel_Factory create(
      Provider<SellerRejectOrderUseCase> rejectOrderProvider,
      Provider<BugTrackerInterface> bugTrackerProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<SellerInitialRejectionStepSectionInfo> sectionInfoProvider) {
    return new SellerInitialRejectionStepViewModel_Factory(rejectOrderProvider, bugTrackerProvider, trackingHelperProvider, sectionInfoProvider);
  }

  /**
   * Lets callers build the view model directly from resolved dependencies, without going through
   * providers.
   */
  public static SellerInitialRejectionStepViewModel newInstance(
      SellerRejectOrderUseCase rejectOrderUseCase, BugTrackerInterface bugTracker,
      TrackingHelper trackingHelper, SellerInitialRejectionStepSectionInfo sectionInfo) {
    return new SellerInitialRejectionStepViewModel(rejectOrderUseCase, bugTracker, trackingHelper, sectionInfo);
  }
}
