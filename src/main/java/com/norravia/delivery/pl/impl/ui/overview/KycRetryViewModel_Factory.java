/*
 * Supplies KycRetryViewModel instances to Dagger from three providers: a KycRetryUseCase, a
 * DeliveryApi and the app's coroutine dispatchers. get() resolves each provider and hands the
 * values to newInstance, which calls the view-model constructor with them in that order. The empty
 * ScopeMetadata means no scope is attached to this binding.
 */
package com.norravia.delivery.pl.impl.ui.overview;

import com.norravia.common.domain.AppCoroutineDispatchers;
import com.norravia.delivery.pl.impl.data.remote.DeliveryApi;
import com.norravia.delivery.pl.impl.domain.usecases.v2.KycRetryUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class KycRetryViewModel_Factory implements Factory<KycRetryViewModel> {
  private final Provider<KycRetryUseCase> retryKycUseCaseProvider;

  private final Provider<DeliveryApi> deliveryApiProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public KycRetryViewModel_Factory(Provider<KycRetryUseCase> retryKycUseCaseProvider,
      Provider<DeliveryApi> deliveryApiProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.retryKycUseCaseProvider = retryKycUseCaseProvider;
    this.deliveryApiProvider = deliveryApiProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public KycRetryViewModel get() {
    // Every provider is asked again on each call and a new view model is built each time, so this
    // factory caches nothing.
    return newInstance(retryKycUseCaseProvider.get(), deliveryApiProvider.get(), dispatchersProvider.get());
  }

  public static KycRetryViewModel_Factory create(
      Provider<KycRetryUseCase> retryKycUseCaseProvider, Provider<DeliveryApi> deliveryApiProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new KycRetryViewModel_Factory(retryKycUseCaseProvider, deliveryApiProvider, dispatchersProvider);
  }

  /**
   * Static so that callers already holding resolved values can build the view model without
   * providers. The argument order must match the KycRetryViewModel constructor.
   */
  public static KycRetryViewModel newInstance(KycRetryUseCase retryKycUseCase,
      DeliveryApi deliveryApi, AppCoroutineDispatchers dispatchers) {
    return new KycRetryViewModel(retryKycUseCase, deliveryApi, dispatchers);
  }
}
