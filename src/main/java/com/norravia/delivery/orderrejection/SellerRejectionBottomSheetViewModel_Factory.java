/*
 * Builds SellerRejectionBottomSheetViewModel for Dagger. Its dependencies are a
 * seller-rejection-chunks use case, a rejection-reason use case, an order-rejection flag-control
 * use case, a bug tracker and a tracking helper. The constructor and create() store five
 * providers. get() resolves them in that order each time it runs and hands the values to
 * newInstance, which calls the constructor. No instance is kept, so every get() produces a
 * separate ViewModel. The SellerRejection entry in the qualifier metadata shows that at least one
 * injected dependency is bound under that qualifier. The buyer factory uses BuyerRejection in its
 * place.
 */
package com.norravia.delivery.orderrejection;

import com.norravia.common.util.BugTrackerInterface;
import com.norravia.delivery.orderrejection.domain.GetOrderRejectionFlagControlUseCase;
import com.norravia.delivery.orderrejection.domain.GetRejectionReasonUseCase;
import com.norravia.delivery.orderrejection.domain.GetSellerRejectionChunksUseCase;
import com.norravia.delivery.orderrejection.tracking.TrackingHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.norravia.delivery.orderrejection.SellerRejection")
@DaggerGenerated
public final class SellerRejectionBottomSheetViewModel_Factory implements Factory<SellerRejectionBottomSheetViewModel> {
  /**
   * Typed GetSellerRejectionChunksUseCase. This is the only dependency type that differs from
   * BuyerCancellationBottomSheetViewModel_Factory.
   */
  private final Provider<GetSellerRejectionChunksUseCase> getSellerRejectionChunksProvider;

  /**
   * Same type as the buyer factory's rejection-reason dependency. Any separation between the
   * seller and buyer bindings rests on the SellerRejection and BuyerRejection qualifiers, not on
   * the types.
   */
  private final Provider<GetRejectionReasonUseCase> getRejectionReasonProvider;

  private final Provider<GetOrderRejectionFlagControlUseCase> getOrderRejectionFlagControlProvider;

  private final Provider<BugTrackerInterface> bugTrackerProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public SellerRejectionBottomSheetViewModel_Factory(
      Provider<GetSellerRejectionChunksUseCase> getSellerRejectionChunksProvider,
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
  public SellerRejectionBottomSheetViewModel get() {
    // The argument order must follow newInstance's parameter list. The five types are all
    // distinct, so a misordering fails to compile. A new dependency has to be added to the fields,
    // both constructors and this call.
    return newInstance(getSellerRejectionChunksProvider.get(), getRejectionReasonProvider.get(), getOrderRejectionFlagControlProvider.get(), bugTrackerProvider.get(), trackingHelperProvider.get());
  }

  public static SellerRejectionBottomSheetViewModel_Factory create(
      Provider<GetSellerRejectionChunksUseCase> getSellerRejectionChunksProvider,
      Provider<GetRejectionReasonUseCase> getRejectionReasonProvider,
      Provider<GetOrderRejectionFlagControlUseCase> getOrderRejectionFlagControlProvider,
      Provider<BugTrackerInterface> bugTrackerProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new SellerRejectionBottomSheetViewModel_Factory(getSellerRejectionChunksProvider, getRejectionReasonProvider, getOrderRejectionFlagControlProvider, bugTrackerProvider, trackingHelperProvider);
  }

  /**
   * Constructs the ViewModel directly from given instances. No provider is consulted, so the
   * caller controls every dependency.
   */
  public static SellerRejectionBottomSheetViewModel newInstance(
      GetSellerRejectionChunksUseCase getSellerRejectionChunksUseCase,
      GetRejectionReasonUseCase getRejectionReasonUseCase,
      GetOrderRejectionFlagControlUseCase getOrderRejectionFlagControlUseCase,
      BugTrackerInterface bugTracker, TrackingHelper trackingHelper) {
    return new SellerRejectionBottomSheetViewModel(getSellerRejectionChunksUseCase, getRejectionReasonUseCase, getOrderRejectionFlagControlUseCase, bugTracker, trackingHelper);
  }
}
