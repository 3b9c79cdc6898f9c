/*
 * Creates GetPostingWindowsUseCase objects from two dependencies, the coroutine dispatchers and
 * the fulfillment API, each drawn from its own Provider. get() resolves both providers and hands
 * them in a fixed order to newInstance, which calls the use case constructor. create() only wraps
 * the providers in a factory, so nothing is resolved until get() runs.
 */
package com.norravia.delivery.sectionflow.domain;

import com.norravia.common.domain.AppCoroutineDispatchers;
import com.norravia.delivery.sectionflow.api.FulfillmentApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPostingWindowsUseCase_Factory implements Factory<GetPostingWindowsUseCase> {
  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  private final Provider<FulfillmentApi> fulfillmentApiProvider;

  public GetPostingWindowsUseCase_Factory(Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<FulfillmentApi> fulfillmentApiProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.fulfillmentApiProvider = fulfillmentApiProvider;
  }

  @Override
  public GetPostingWindowsUseCase get() {
    // Dispatchers are resolved before the API. Whether either object is shared between calls
    // depends on how its provider is bound, not on this factory.
    return newInstance(dispatchersProvider.get(), fulfillmentApiProvider.get());
  }

  public static GetPostingWindowsUseCase_Factory create(
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<FulfillmentApi> fulfillmentApiProvider) {
    return new GetPostingWindowsUseCase_Factory(dispatchersProvider, fulfillmentApiProvider);
  }

  /**
   * Argument order here must match the use case constructor's parameter order.
   */
  public static GetPostingWindowsUseCase newInstance(AppCoroutineDispatchers dispatchers,
      FulfillmentApi fulfillmentApi) {
    return new GetPostingWindowsUseCase(dispatchers, fulfillmentApi);
  }
}
