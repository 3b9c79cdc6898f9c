/*
 * Builds ReturnsServicePointDetailViewModel objects from providers of saved state, the returns API
 * and coroutine dispatchers. get resolves all three on each call and passes them to newInstance in
 * constructor order, so every call yields a separate view model.
 */
package com.norravia.delivery.returns.point.picker.detail;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.domain.AppCoroutineDispatchers;
import com.norravia.delivery.returns.data.ReturnsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Nothing is cached and no scope is recorded, so the factory holds only its three providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReturnsServicePointDetailViewModel_Factory implements Factory<ReturnsServicePointDetailViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ReturnsApi> apiProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public ReturnsServicePointDetailViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<ReturnsApi> apiProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.apiProvider = apiProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ReturnsServicePointDetailViewModel get() {
    // Arguments are evaluated left to right, so the saved state handle is resolved before the API
    // and the dispatchers.
    return newInstance(savedStateHandleProvider.get(), apiProvider.get(), dispatchersProvider.get());
  }

  public static ReturnsServicePointDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<ReturnsApi> apiProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new ReturnsServicePointDetailViewModel_Factory(savedStateHandleProvider, apiProvider, dispatchersProvider);
  }

  /**
   * Calls the constructor directly with resolved values, so no provider is involved.
   */
  public static ReturnsServicePointDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      ReturnsApi api, AppCoroutineDispatchers dispatchers) {
    return new ReturnsServicePointDetailViewModel(savedStateHandle, api, dispatchers);
  }
}
