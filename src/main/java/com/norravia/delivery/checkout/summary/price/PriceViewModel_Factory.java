/*
 * Creates PriceViewModel objects for Dagger from an OrderApi provider and a BugTrackerInterface
 * provider stored at construction. get() resolves both and passes them to newInstance(). The
 * qualifier metadata records the Checkout qualifier as used by this binding.
 */
package com.norravia.delivery.checkout.summary.price;

import com.norravia.common.util.BugTrackerInterface;
import com.norravia.delivery.checkout.inputpage.api.OrderApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.norravia.delivery.checkout.Checkout")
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
    // Each call resolves both providers again and builds a new view model, passing values in
    // constructor order: orderApi first, then bugTracker.
    return newInstance(orderApiProvider.get(), bugTrackerProvider.get());
  }

  public static PriceViewModel_Factory create(Provider<OrderApi> orderApiProvider,
      Provider<BugTrackerInterface> bugTrackerProvider) {
    return new PriceViewModel_Factory(orderApiProvider, bugTrackerProvider);
  }

  /**
   * Static, so the view model can be built from existing values without a factory or providers.
   */
  public static PriceViewModel newInstance(OrderApi orderApi, BugTrackerInterface bugTracker) {
    return new PriceViewModel(orderApi, bugTracker);
  }
}
