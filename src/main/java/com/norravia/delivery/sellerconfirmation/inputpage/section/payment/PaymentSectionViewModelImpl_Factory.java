/*
 * Creates PaymentSectionViewModelImpl objects from an order API provider and a bug tracker
 * provider. The constructor or create() stores the providers, and each get() resolves both before
 * calling newInstance(), which invokes the view model constructor. Every call therefore returns a
 * new view model. The SellerConfirmation qualifier in the metadata marks a qualified binding among
 * its dependencies.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.payment;

import com.norravia.common.util.BugTrackerInterface;
import com.norravia.delivery.sellerconfirmation.inputpage.api.OrderApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.norravia.delivery.sellerconfirmation.SellerConfirmation")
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
    // Both providers are read only here, not when the factory is built. A binding that fails to
    // resolve therefore surfaces when get() runs.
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
