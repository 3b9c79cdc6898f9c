/*
 * Builds BuyerInitialRejectionStepViewModel instances from four providers: the cancel-order use
 * case, a bug tracker, a tracking helper and the section info. The constructor only stores the
 * providers, and get() resolves all four and passes them to newInstance. The QualifierMetadata
 * entry records BuyerRejection as a qualifier on one or more of these dependencies. The component
 * must therefore supply the matching qualified binding, not just any binding of that type.
 */
package com.norravia.delivery.orderrejection.initialstep;

import com.norravia.common.util.BugTrackerInterface;
import com.norravia.delivery.orderrejection.domain.BuyerCancelOrderUseCase;
import com.norravia.delivery.orderrejection.tracking.TrackingHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.norravia.delivery.orderrejection.BuyerRejection")
@DaggerGenerated
public final class BuyerInitialRejectionStepViewModel_Factory implements Factory<BuyerInitialRejectionStepViewModel> {
  /**
   * Typed to BuyerCancelOrderUseCase, which ties this view model to the buyer cancel path. The
   * seller variant takes SellerRejectOrderUseCase instead.
   */
  private final Provider<BuyerCancelOrderUseCase> rejectOrderProvider;

  private final Provider<BugTrackerInterface> bugTrackerProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  private final Provider<BuyerInitialRejectionStepSectionInfo> sectionInfoProvider;

  public BuyerInitialRejectionStepViewModel_Factory(
      Provider<BuyerCancelOrderUseCase> rejectOrderProvider,
      Provider<BugTrackerInterface> bugTrackerProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<BuyerInitialRejectionStepSectionInfo> sectionInfoProvider) {
    this.rejectOrderProvider = rejectOrderProvider;
    this.bugTrackerProvider = bugTrackerProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.sectionInfoProvider = sectionInfoProvider;
  }

  @Override
  public BuyerInitialRejectionStepViewModel get() {
    // Each call resolves all four providers afresh, in the order the constructor takes them, and
    // yields a new view model. Because the four types are distinct, a misordered argument would
    // not compile.
    return newInstance(rejectOrderProvider.get(), bugTrackerProvider.get(), trackingHelperProvider.get(), sectionInfoProvider.get());
  }

  public static BuyerInitialRejectionStepViewModel_Factory create(
      Provider<BuyerCancelOrderUseCase> rejectOrderProvider,
      Provider<BugTrackerInterface> bugTrackerProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<BuyerInitialRejectionStepSectionInfo> sectionInfoProvider) {
    return new BuyerInitialRejectionStepViewModel_Factory(rejectOrderProvider, bugTrackerProvider, trackingHelperProvider, sectionInfoProvider);
  }

  /**
   * Lets callers build the view model from dependencies they already hold, bypassing the
   * providers.
   */
  public static BuyerInitialRejectionStepViewModel newInstance(
      BuyerCancelOrderUseCase rejectOrderUseCase, BugTrackerInterface bugTracker,
      TrackingHelper trackingHelper, BuyerInitialRejectionStepSectionInfo sectionInfo) {
    return new BuyerInitialRejectionStepViewModel(rejectOrderUseCase, bugTracker, trackingHelper, sectionInfo);
  }
}
