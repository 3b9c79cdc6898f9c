/*
 * Builds DeliveryRejectionViewModel instances from three providers: the API, the coroutine
 * dispatchers and the experiment helper. get resolves all three on each call and hands them to
 * newInstance, which calls the constructor in the same order. create and the constructor are
 * interchangeable, and neither resolves any dependency.
 */
package com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection;

import com.norravia.common.core.helpers.ExperimentHelper;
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
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeliveryRejectionViewModel_Factory implements Factory<DeliveryRejectionViewModel> {
  private final Provider<DeliveryApi> apiProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  public DeliveryRejectionViewModel_Factory(Provider<DeliveryApi> apiProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    this.apiProvider = apiProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public DeliveryRejectionViewModel get() {
    // Each call gives a new view model; the providers are queried left to right, and an exception
    // stops the ones after it.
    return newInstance(apiProvider.get(), dispatchersProvider.get(), experimentHelperProvider.get());
  }

  public static DeliveryRejectionViewModel_Factory create(Provider<DeliveryApi> apiProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new DeliveryRejectionViewModel_Factory(apiProvider, dispatchersProvider, experimentHelperProvider);
  }

  public static DeliveryRejectionViewModel newInstance(DeliveryApi api,
      AppCoroutineDispatchers dispatchers, ExperimentHelper experimentHelper) {
    // Builds the view model straight from ready values, without any provider.
    return new DeliveryRejectionViewModel(api, dispatchers, experimentHelper);
  }
}
