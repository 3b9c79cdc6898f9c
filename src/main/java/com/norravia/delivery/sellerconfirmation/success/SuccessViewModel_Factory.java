/*
 * Creates SuccessViewModel instances from six dependencies: a CloseableCoroutineScope, the
 * SavedStateHandle, the UserSession, the tracking helper, the order sections use case and the
 * seller confirmation order API. get() pulls a value from every provider and forwards them to
 * newInstance. newInstance calls the constructor with the arguments in that same order. create
 * only wraps the providers, so a component can keep one factory and call get() each time a view
 * model is needed.
 */
package com.norravia.delivery.sellerconfirmation.success;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.core.android.CloseableCoroutineScope;
import com.norravia.common.core.helpers.UserSession;
import com.norravia.delivery.sectionflow.tracking.TrackingHelper;
import com.norravia.delivery.sellerconfirmation.api.SellerConfirmationOrderApi;
import com.norravia.delivery.sellerconfirmation.domain.GetOrderSectionsUsecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The SellerConfirmation qualifier listed here marks one or more injected dependencies, such as
 * the tracking helper. It keeps them apart from unqualified bindings of the same type.
 */
@ScopeMetadata
@QualifierMetadata("com.norravia.delivery.sellerconfirmation.SellerConfirmation")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SuccessViewModel_Factory implements Factory<SuccessViewModel> {
  private final Provider<CloseableCoroutineScope> coroutineScopeProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  private final Provider<GetOrderSectionsUsecase> getOrderSectionsUsecaseProvider;

  private final Provider<SellerConfirmationOrderApi> orderApiProvider;

  public SuccessViewModel_Factory(Provider<CloseableCoroutineScope> coroutineScopeProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserSession> userSessionProvider, Provider<TrackingHelper> trackingHelperProvider,
      Provider<GetOrderSectionsUsecase> getOrderSectionsUsecaseProvider,
      Provider<SellerConfirmationOrderApi> orderApiProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userSessionProvider = userSessionProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.getOrderSectionsUsecaseProvider = getOrderSectionsUsecaseProvider;
    this.orderApiProvider = orderApiProvider;
  }

  @Override
  public SuccessViewModel get() {
    // Providers are resolved in constructor order at call time, not when the factory is created,
    // so the factory holds no dependency values of its own.
    return newInstance(coroutineScopeProvider.get(), savedStateHandleProvider.get(), userSessionProvider.get(), trackingHelperProvider.get(), getOrderSectionsUsecaseProvider.get(), orderApiProvider.get());
  }

  public static SuccessViewModel_Factory create(
      Provider<CloseableCoroutineScope> coroutineScopeProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserSession> userSessionProvider, Provider<TrackingHelper> trackingHelperProvider,
      Provider<GetOrderSectionsUsecase> getOrderSectionsUsecaseProvider,
      Provider<SellerConfirmationOrderApi> orderApiProvider) {
    return new SuccessViewModel_Factory(coroutineScopeProvider, savedStateHandleProvider, userSessionProvider, trackingHelperProvider, getOrderSectionsUsecaseProvider, orderApiProvider);
  }

  // Lets a caller that already holds resolved dependencies build the view model without providers.
  // It does no null checks of its own, so any argument is passed to the constructor as given.
  public static SuccessViewModel newInstance(CloseableCoroutineScope coroutineScope,
      SavedStateHandle savedStateHandle, UserSession userSession, TrackingHelper trackingHelper,
      GetOrderSectionsUsecase getOrderSectionsUsecase, SellerConfirmationOrderApi orderApi) {
    return new SuccessViewModel(coroutineScope, savedStateHandle, userSession, trackingHelper, getOrderSectionsUsecase, orderApi);
  }
}
