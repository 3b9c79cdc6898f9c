/*
 * Creates DeliverySectionViewModelImpl objects for Dagger from three Providers: fulfillment API,
 * order-sections usecase and bug tracker. The constructor and create() only store the Providers;
 * get() resolves all three, in field order, and passes them to newInstance(), which calls the view
 * model constructor.
 */
package com.norravia.delivery.checkout.inputpage.section.delivery;

import com.norravia.common.util.BugTrackerInterface;
import com.norravia.delivery.checkout.inputpage.domain.GetOrderSectionsUsecase;
import com.norravia.delivery.sectionflow.api.FulfillmentApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeliverySectionViewModelImpl_Factory implements Factory<DeliverySectionViewModelImpl> {
  private final Provider<FulfillmentApi> fulfillmentApiProvider;

  private final Provider<GetOrderSectionsUsecase> getOrderSectionsUsecaseProvider;

  private final Provider<BugTrackerInterface> bugTrackerProvider;

  public DeliverySectionViewModelImpl_Factory(Provider<FulfillmentApi> fulfillmentApiProvider,
      Provider<GetOrderSectionsUsecase> getOrderSectionsUsecaseProvider,
      Provider<BugTrackerInterface> bugTrackerProvider) {
    this.fulfillmentApiProvider = fulfillmentApiProvider;
    this.getOrderSectionsUsecaseProvider = getOrderSectionsUsecaseProvider;
    this.bugTrackerProvider = bugTrackerProvider;
  }

  @Override
  public DeliverySectionViewModelImpl get() {
    // A new view model is constructed on every call; the factory holds no instance, so the view
    // model's lifetime is left to the caller.
    return newInstance(fulfillmentApiProvider.get(), getOrderSectionsUsecaseProvider.get(), bugTrackerProvider.get());
  }

  public static DeliverySectionViewModelImpl_Factory create(
      Provider<FulfillmentApi> fulfillmentApiProvider,
      Provider<GetOrderSectionsUsecase> getOrderSectionsUsecaseProvider,
      Provider<BugTrackerInterface> bugTrackerProvider) {
    return new DeliverySectionViewModelImpl_Factory(fulfillmentApiProvider, getOrderSectionsUsecaseProvider, bugTrackerProvider);
  }

  /**
   * Parameters keep the view model constructor's order because the Providers' results are passed
   * positionally; tests can call this with stub objects to skip injection.
   */
  public static DeliverySectionViewModelImpl newInstance(FulfillmentApi fulfillmentApi,
      GetOrderSectionsUsecase getOrderSectionsUsecase, BugTrackerInterface bugTracker) {
    return new DeliverySectionViewModelImpl(fulfillmentApi, getOrderSectionsUsecase, bugTracker);
  }
}
