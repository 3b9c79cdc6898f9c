/*
 * Builds BuyerCancellationBottomSheetViewModel for Dagger from five dependencies. They are a
 * buyer-cancellation-chunks use case, a rejection-reason use case, an order-rejection flag-control
 * use case, a bug tracker and a tracking helper. get() resolves the providers in that order on
 * every call and passes the values to newInstance, which calls the constructor. Nothing is cached,
 * so each call yields a new ViewModel. The BuyerRejection entry in the qualifier metadata shows
 * that at least one of these injected dependencies is bound under that qualifier. The seller
 * factory uses SellerRejection in its place.
 */
package com.norravia.delivery.orderrejection;

import com.norravia.common.util.BugTrackerInterface;
import com.norravia.delivery.orderrejection.domain.GetBuyerCancellationChunksUseCase;
import com.norravia.delivery.orderrejection.domain.GetOrderRejectionFlagControlUseCase;
import com.norravia.delivery.orderrejection.domain.GetRejectionReasonUseCase;
import com.norravia.delivery.orderrejection.tracking.TrackingHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.norravia.delivery.orderrejection.BuyerRejection")
@DaggerGenerated
public final class BuyerCancellationBottomSheetViewModel_Factory implements Factory<BuyerCancellationBottomSheetViewModel> {
  /**
   * Typed GetBuyerCancellationChunksUseCase. Its value becomes newInstance's first argument,
   * getSellerRejectionChunksUseCase.
   */
  private final Provider<GetBuyerCancellationChunksUseCase> getSellerRejectionChunksProvider;

  /**
   * GetRejectionReasonUseCase and GetOrderRejectionFlagControlUseCase are also taken by
   * SellerRejectionBottomSheetViewModel_Factory. The two factories differ here only in the first
   * use case type and in the qualifier metadata.
   */
  private final Provider<GetRejectionReasonUseCase> getRejectionReasonProvider;

  private final Provider<GetOrderRejectionFlagControlUseCase> getOrderRejectionFlagControlProvider;

  private final Provider<BugTrackerInterface> bugTrackerProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public BuyerCancellationBottomSheetViewModel_Factory(
      Provider<GetBuyerCancellationChunksUseCase> getSellerRejectionChunksProvider,
      Provider<GetRejectionReasonUseCase> getRejectionReasonProvider,
      Provider<GetOrderRejectionFlagControlUseCase> getOrderRejectionFlagControlProvider,
      Provider<BugTrackerInterface> bugTrackerProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.getSellerRejectionChunksProvider = getSellerRejectionChunksProvider;
    this.getRejectionReasonProvider = getRejectionReasonProvider;
    this.getOrderRejectionFlagControlProvider = getOrderRejectionFlagControlProvider;
    this.bugTrackerProvider = bugTrackerProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public BuyerCancellationBottomSheetViewModel get() {
    // The order must match newInstance's parameters. All five types differ, so a swap would not
    // compile, but adding a dependency means updating the fields, both constructors and this call
    // together.
    return newInstance(getSellerRejectionChunksProvider.get(), getRejectionReasonProvider.get(), getOrderRejectionFlagControlProvider.get(), bugTrackerProvider.get(), trackingHelperProvider.get());
  }

  public static BuyerCancellationBottomSheetViewModel_Factory create(
      Provider<GetBuyerCancellationChunksUseCase> getSellerRejectionChunksProvider,
      Provider<GetRejectionReasonUseCase> getRejectionReasonProvider,
      Provider<GetOrderRejectionFlagControlUseCase> getOrderRejectionFlagControlProvider,
      Provider<BugTrackerInterface> bugTrackerProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new BuyerCancellationBottomSheetViewModel_Factory(getSellerRejectionChunksProvider, getRejectionReasonProvider, getOrderRejectionFlagControlProvider, bugTrackerProvider, trackingHelperProvider);
  }

  /**
   * Builds the ViewModel from instances that have already been resolved. The ViewModel receives
   * exactly these objects, with no provider lookup.
   */
  public static BuyerCancellationBottomSheetViewModel newInstance(
      GetBuyerCancellationChunksUseCase getSellerRejectionChunksUseCase,
      GetRejectionReasonUseCase getRejectionReasonUseCase,
      GetOrderRejectionFlagControlUseCase getOrderRejectionFlagControlUseCase,
      BugTrackerInterface bugTracker, TrackingHelper trackingHelper) {
    return new BuyerCancellationBottomSheetViewModel(getSellerRejectionChunksUseCase, getRejectionReasonUseCase, getOrderRejectionFlagControlUseCase, bugTracker, trackingHelper);
  }
}
