/*
 * Creates PayoutDetailsInputViewModel instances from two providers, SellerConfirmationOrderApi and
 * BugTrackerInterface. create() stores the providers. get() resolves the API first and then the
 * bug tracker, and newInstance() passes both to the view model constructor in that order.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.payoutDetails;

import com.norravia.common.util.BugTrackerInterface;
import com.norravia.delivery.sellerconfirmation.api.SellerConfirmationOrderApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PayoutDetailsInputViewModel_Factory implements Factory<PayoutDetailsInputViewModel> {
  private final Provider<SellerConfirmationOrderApi> orderApiProvider;

  private final Provider<BugTrackerInterface> bugTrackerProvider;

  public PayoutDetailsInputViewModel_Factory(
      Provider<SellerConfirmationOrderApi> orderApiProvider,
      Provider<BugTrackerInterface> bugTrackerProvider) {
    this.orderApiProvider = orderApiProvider;
    this.bugTrackerProvider = bugTrackerProvider;
  }

  @Override
  public PayoutDetailsInputViewModel get() {
    // A new view model is built on each call. The API and bug tracker are shared only if their own
    // bindings are scoped.
    return newInstance(orderApiProvider.get(), bugTrackerProvider.get());
  }

  public static PayoutDetailsInputViewModel_Factory create(
      Provider<SellerConfirmationOrderApi> orderApiProvider,
      Provider<BugTrackerInterface> bugTrackerProvider) {
    // Only wraps the providers. Resolution is deferred until get().
    return new PayoutDetailsInputViewModel_Factory(orderApiProvider, bugTrackerProvider);
  }

  public static PayoutDetailsInputViewModel newInstance(SellerConfirmationOrderApi orderApi,
      BugTrackerInterface bugTrackerInterface) {
    // newInstance() lets callers that already hold both dependencies build the view model without
    // providers, in the constructor's order: API, then bug tracker.
    return new PayoutDetailsInputViewModel(orderApi, bugTrackerInterface);
  }
}
