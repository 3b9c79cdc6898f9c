/*
 * Builds a DeliverySectionViewModelImpl from three injected dependencies: a FulfillmentApi, a
 * GetOrderSectionsUsecase and a bug tracker. create or the constructor stores one Provider for
 * each of them. get resolves all three providers and passes them to newInstance, which calls the
 * constructor directly. The empty qualifier metadata means none of the three bindings carries a
 * qualifier.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.delivery;

import com.norravia.common.util.BugTrackerInterface;
import com.norravia.delivery.sectionflow.api.FulfillmentApi;
import com.norravia.delivery.sellerconfirmation.domain.GetOrderSectionsUsecase;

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

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public DeliverySectionViewModelImpl_Factory(Provider<FulfillmentApi> fulfillmentApiProvider,
      Provider<GetOrderSectionsUsecase> getOrderSectionsUsecaseProvider,
      Provider<BugTrackerInterface> bugTrackerProvider) {
    this.fulfillmentApiProvider = fulfillmentApiProvider;
    this.getOrderSectionsUsecaseProvider = getOrderSectionsUsecaseProvider;
    this.bugTrackerProvider = bugTrackerProvider;
  }

  @Override
  public DeliverySectionViewModelImpl get() {
    // Calls each provider once per get, in the fulfillmentApi, usecase, bugTracker order that the
    // constructor expects, and returns a new view model each time.
    return newInstance(fulfillmentApiProvider.get(), getOrderSectionsUsecaseProvider.get(), bugTrackerProvider.get());
  }

  public static DeliverySectionViewModelImpl_Factory create(
      Provider<FulfillmentApi> fulfillmentApiProvider,
      Provider<GetOrderSectionsUsecase> getOrderSectionsUsecaseProvider,
      Provider<BugTrackerInterface> bugTrackerProvider) {
    return new DeliverySectionViewModelImpl_Factory(fulfillmentApiProvider, getOrderSectionsUsecaseProvider, bugTrackerProvider);
  }

  /**
   * Bypasses the providers for callers that already hold the three dependencies.
   */
  public static DeliverySectionViewModelImpl newInstance(FulfillmentApi fulfillmentApi,
      GetOrderSectionsUsecase getOrderSectionsUsecase, BugTrackerInterface bugTracker) {
    return new DeliverySectionViewModelImpl(fulfillmentApi, getOrderSectionsUsecase, bugTracker);
  }
}
