/*
 * Creates PriceViewModel objects from an OrderApi and a BugTrackerInterface, each drawn from its
 * own provider that is held from construction onward. get() queries both providers and calls
 * newInstance(), which runs the view model's constructor. create() only wraps the providers and
 * builds no view model yet.
 */
package com.norravia.delivery.sellerconfirmation.summary.price;

import com.norravia.common.util.BugTrackerInterface;
import com.norravia.delivery.sellerconfirmation.inputpage.api.OrderApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records the SellerConfirmation qualifier as one used among this class's dependencies.
 */
@ScopeMetadata
@QualifierMetadata("com.norravia.delivery.sellerconfirmation.SellerConfirmation")
@DaggerGenerated
public final class PriceViewModel_Factory implements Factory<PriceViewModel> {
  private final Provider<OrderApi> orderApiProvider;

  private final Provider<BugTrackerInterface> bugTrackerProvider;

  public PriceViewModel_Factory(Provider<OrderApi> orderApiProvider,
      Provider<BugTrackerInterface> bugTrackerProvider) {
    this.orderApiProvider = orderApiProvider;
    this.bugTrackerProvider = bugTrackerProvider;
  }

  @Override
  public PriceViewModel get() {
    // OrderApi is fetched before the bug tracker, and every call results in a new PriceViewModel.
    return newInstance(orderApiProvider.get(), bugTrackerProvider.get());
  }

  public static PriceViewModel_Factory create(Provider<OrderApi> orderApiProvider,
      Provider<BugTrackerInterface> bugTrackerProvider) {
    return new PriceViewModel_Factory(orderApiProvider, bugTrackerProvider);
  }

  public static PriceViewModel newInstance(OrderApi orderApi, BugTrackerInterface bugTracker) {
    return new PriceViewModel(orderApi, bugTracker);
  }
}
