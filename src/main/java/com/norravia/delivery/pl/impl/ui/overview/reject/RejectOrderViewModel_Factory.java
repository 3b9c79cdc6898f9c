/*
 * Builds RejectOrderViewModel instances for Dagger. The factory holds providers for the delivery
 * API and the coroutine dispatchers. Each get() resolves both providers and passes the values to
 * newInstance, which calls the view model's constructor.
 */
package com.norravia.delivery.pl.impl.ui.overview.reject;

import com.norravia.common.domain.AppCoroutineDispatchers;
import com.norravia.delivery.pl.impl.data.remote.DeliveryApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "TODO_REMOVE_ME"
})
public final class RejectOrderViewModel_Factory implements Factory<RejectOrderViewModel> {
  private final Provider<DeliveryApi> apiProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public RejectOrderViewModel_Factory(Provider<DeliveryApi> apiProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.apiProvider = apiProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RejectOrderViewModel get() {
    // Both providers are queried on every call, and newInstance always constructs a fresh object,
    // so each get() yields a new view model rather than a cached one.
    return newInstance(apiProvider.get(), dispatchersProvider.get());
  }

  public static RejectOrderViewModel_Factory create(Provider<DeliveryApi> apiProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new RejectOrderViewModel_Factory(apiProvider, dispatchersProvider);
  }

  // The argument order matches the constructor: API first, then dispatchers. The method is static,
  // so the view model can be built without any providers.
  public static RejectOrderViewModel newInstance(DeliveryApi api,
      AppCoroutineDispatchers dispatchers) {
    return new RejectOrderViewModel(api, dispatchers);
  }
}
