/*
 * Creates SellerConfirmationViewModelImpl instances for Dagger from four providers: the returns
 * API, a SavedStateHandle, coroutine dispatchers and a string-to-string currency map. It takes the
 * same four kinds of dependency as the detail view model factory. get() reads each provider again
 * and forwards the values to newInstance, the only place the constructor is called.
 */
package com.norravia.delivery.returns.confirmation;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.domain.AppCoroutineDispatchers;
import com.norravia.delivery.returns.data.ReturnsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class SellerConfirmationViewModelImpl_Factory implements Factory<SellerConfirmationViewModelImpl> {
  private final Provider<ReturnsApi> returnsApiProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  /**
   * Passed through as the view model's currencies argument without being read here.
   */
  private final Provider<Map<String, String>> currenciesProvider;

  public SellerConfirmationViewModelImpl_Factory(Provider<ReturnsApi> returnsApiProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<Map<String, String>> currenciesProvider) {
    this.returnsApiProvider = returnsApiProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.currenciesProvider = currenciesProvider;
  }

  @Override
  public SellerConfirmationViewModelImpl get() {
    // Values go to the constructor in the order API, saved state, dispatchers, currencies, and
    // each call builds a separate view model.
    return newInstance(returnsApiProvider.get(), savedStateHandleProvider.get(), dispatchersProvider.get(), currenciesProvider.get());
  }

  public static SellerConfirmationViewModelImpl_Factory create(
      Provider<ReturnsApi> returnsApiProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<Map<String, String>> currenciesProvider) {
    return new SellerConfirmationViewModelImpl_Factory(returnsApiProvider, savedStateHandleProvider, dispatchersProvider, currenciesProvider);
  }

  /**
   * Static entry point for callers that already hold concrete dependencies and need no providers.
   */
  public static SellerConfirmationViewModelImpl newInstance(ReturnsApi returnsApi,
      SavedStateHandle savedStateHandle, AppCoroutineDispatchers dispatchers,
      Map<String, String> currencies) {
    return new SellerConfirmationViewModelImpl(returnsApi, savedStateHandle, dispatchers, currencies);
  }
}
