/*
 * Creates PayoutSectionViewModel instances from providers of SellerConfirmationOrderApi,
 * GetOrderSectionsUsecase and BugTrackerInterface. create() only stores the providers. get()
 * resolves one value from each, in that order, and hands them to newInstance(), which calls the
 * view model constructor with the same order.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.payout;

import com.norravia.common.util.BugTrackerInterface;
import com.norravia.delivery.sellerconfirmation.api.SellerConfirmationOrderApi;
import com.norravia.delivery.sellerconfirmation.domain.GetOrderSectionsUsecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PayoutSectionViewModel_Factory implements Factory<PayoutSectionViewModel> {
  private final Provider<SellerConfirmationOrderApi> orderApiProvider;

  /**
   * This field holds the GetOrderSectionsUsecase that the constructor receives as getNewSpec. The
   * field name differs from the type, but both refer to the same dependency.
   */
  private final Provider<GetOrderSectionsUsecase> getNewSpecProvider;

  private final Provider<BugTrackerInterface> bugTrackerProvider;

  public PayoutSectionViewModel_Factory(Provider<SellerConfirmationOrderApi> orderApiProvider,
      Provider<GetOrderSectionsUsecase> getNewSpecProvider,
      Provider<BugTrackerInterface> bugTrackerProvider) {
    this.orderApiProvider = orderApiProvider;
    this.getNewSpecProvider = getNewSpecProvider;
    this.bugTrackerProvider = bugTrackerProvider;
  }

  @Override
  public PayoutSectionViewModel get() {
    // Every call asks each provider again and builds a new view model. Whether the API or use case
    // instances are shared depends on their own bindings' scopes.
    return newInstance(orderApiProvider.get(), getNewSpecProvider.get(), bugTrackerProvider.get());
  }

  public static PayoutSectionViewModel_Factory create(
      Provider<SellerConfirmationOrderApi> orderApiProvider,
      Provider<GetOrderSectionsUsecase> getNewSpecProvider,
      Provider<BugTrackerInterface> bugTrackerProvider) {
    // Only wraps the providers. No dependency is created until get() runs.
    return new PayoutSectionViewModel_Factory(orderApiProvider, getNewSpecProvider, bugTrackerProvider);
  }

  public static PayoutSectionViewModel newInstance(SellerConfirmationOrderApi orderApi,
      GetOrderSectionsUsecase getNewSpec, BugTrackerInterface bugTrackerInterface) {
    // The argument order here must follow the constructor: order API, sections use case, then bug
    // tracker.
    return new PayoutSectionViewModel(orderApi, getNewSpec, bugTrackerInterface);
  }
}
