/*
 * Builds PaymentSectionViewModelImpl instances for Dagger from an OrderApi and a
 * BugTrackerInterface. get fetches both dependencies from their providers and hands them to
 * newInstance. create wraps the providers, and newInstance lets a caller pass ready values
 * straight to the constructor.
 */
package com.norravia.delivery.checkout.inputpage.section.payment;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentSectionViewModelImpl_Factory implements Factory<PaymentSectionViewModelImpl> {
  private final Provider<OrderApi> orderApiProvider;

  private final Provider<BugTrackerInterface> bugTrackerProvider;

  public PaymentSectionViewModelImpl_Factory(Provider<OrderApi> orderApiProvider,
      Provider<BugTrackerInterface> bugTrackerProvider) {
    this.orderApiProvider = orderApiProvider;
    this.bugTrackerProvider = bugTrackerProvider;
  }

  @Override
  public PaymentSectionViewModelImpl get() {
    // ScopeMetadata names no scope, so nothing is cached: each call re-queries both providers and
    // constructs a new view model.
    return newInstance(orderApiProvider.get(), bugTrackerProvider.get());
  }

  public static PaymentSectionViewModelImpl_Factory create(Provider<OrderApi> orderApiProvider,
      Provider<BugTrackerInterface> bugTrackerProvider) {
    return new PaymentSectionViewModelImpl_Factory(orderApiProvider, bugTrackerProvider);
  }

  public static PaymentSectionViewModelImpl newInstance(OrderApi orderApi,
      BugTrackerInterface bugTracker) {
    return new PaymentSectionViewModelImpl(orderApi, bugTracker);
  }
}
