/*
 * Builds a GetSavedUserDataUseCase from a DeliveryApi and a GetSuggestedCheckoutDataUseCase. get
 * reads both providers, the API first, and passes the values to newInstance, which always
 * constructs a new use case. The empty ScopeMetadata means the factory caches no instance between
 * calls.
 */
package com.norravia.delivery.pl.impl.ui.buyer.checkout;

import com.norravia.delivery.pl.impl.data.remote.DeliveryApi;
import com.norravia.delivery.pl.impl.domain.usecases.GetSuggestedCheckoutDataUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSavedUserDataUseCase_Factory implements Factory<GetSavedUserDataUseCase> {
  /**
   * Held as a provider, so the API is obtained only when a use case is built and not when the
   * factory is created.
   */
  private final Provider<DeliveryApi> deliveryApiProvider;

  private final Provider<GetSuggestedCheckoutDataUseCase> getSuggestedCheckoutDataUseCaseProvider;

  public GetSavedUserDataUseCase_Factory(Provider<DeliveryApi> deliveryApiProvider,
      Provider<GetSuggestedCheckoutDataUseCase> getSuggestedCheckoutDataUseCaseProvider) {
    this.deliveryApiProvider = deliveryApiProvider;
    this.getSuggestedCheckoutDataUseCaseProvider = getSuggestedCheckoutDataUseCaseProvider;
  }

  @Override
  public GetSavedUserDataUseCase get() {
    return newInstance(deliveryApiProvider.get(), getSuggestedCheckoutDataUseCaseProvider.get());
  }

  public static GetSavedUserDataUseCase_Factory create(Provider<DeliveryApi> deliveryApiProvider,
      Provider<GetSuggestedCheckoutDataUseCase> getSuggestedCheckoutDataUseCaseProvider) {
    return new GetSavedUserDataUseCase_Factory(deliveryApiProvider, getSuggestedCheckoutDataUseCaseProvider);
  }

  /**
   * Takes the two values in the constructor's order, with the API first.
   */
  public static GetSavedUserDataUseCase newInstance(DeliveryApi deliveryApi,
      GetSuggestedCheckoutDataUseCase getSuggestedCheckoutDataUseCase) {
    return new GetSavedUserDataUseCase(deliveryApi, getSuggestedCheckoutDataUseCase);
  }
}
