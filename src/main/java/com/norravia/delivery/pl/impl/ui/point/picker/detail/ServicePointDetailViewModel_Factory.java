/*
 * Builds the detail screen's view model from three dependencies: a SavedStateHandle, the
 * DeliveryApi and the coroutine dispatchers. get() resolves each provider and passes the results
 * to the static newInstance, which calls the view model's constructor. create() only wraps the
 * providers. Because providers are stored rather than values, nothing is resolved until get()
 * runs.
 */
package com.norravia.delivery.pl.impl.ui.point.picker.detail;

import androidx.lifecycle.SavedStateHandle;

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
public final class ServicePointDetailViewModel_Factory implements Factory<ServicePointDetailViewModel> {
  /**
   * Holding a provider rather than a handle lets each view model receive the SavedStateHandle
   * current at creation time.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DeliveryApi> apiProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public ServicePointDetailViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<DeliveryApi> apiProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.apiProvider = apiProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ServicePointDetailViewModel get() {
    // Providers are read in constructor argument order, and each call to get() yields a new view
    // model.
    return newInstance(savedStateHandleProvider.get(), apiProvider.get(), dispatchersProvider.get());
  }

  public static ServicePointDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<DeliveryApi> apiProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new ServicePointDetailViewModel_Factory(savedStateHandleProvider, apiProvider, dispatchersProvider);
  }

  /**
   * Usable directly when the three values are already at hand, with no providers involved.
   */
  public static ServicePointDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      DeliveryApi api, AppCoroutineDispatchers dispatchers) {
    return new ServicePointDetailViewModel(savedStateHandle, api, dispatchers);
  }
}
