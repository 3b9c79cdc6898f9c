/*
 * Creates ReturnsOverviewDetailViewModel instances for Dagger from four providers: the returns
 * API, a SavedStateHandle, coroutine dispatchers and a string-to-string currency map. get() reads
 * every provider at call time and passes the values through newInstance. newInstance is the only
 * place the constructor is called, so a change to the constructor's signature touches just that
 * method and the provider fields.
 */
package com.norravia.delivery.returns;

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
public final class ReturnsOverviewDetailViewModel_Factory implements Factory<ReturnsOverviewDetailViewModel> {
  private final Provider<ReturnsApi> returnsApiProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  /**
   * Supplies the Map<String, String> that the view model receives as its currencies argument; this
   * class passes it through without reading it.
   */
  private final Provider<Map<String, String>> currenciesProvider;

  public ReturnsOverviewDetailViewModel_Factory(Provider<ReturnsApi> returnsApiProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<Map<String, String>> currenciesProvider) {
    this.returnsApiProvider = returnsApiProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.currenciesProvider = currenciesProvider;
  }

  @Override
  public ReturnsOverviewDetailViewModel get() {
    // Providers are read in constructor-parameter order, and each call reads them again, so two
    // calls produce two separate view models.
    return newInstance(returnsApiProvider.get(), savedStateHandleProvider.get(), dispatchersProvider.get(), currenciesProvider.get());
  }

  public static ReturnsOverviewDetailViewModel_Factory create(
      Provider<ReturnsApi> returnsApiProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<Map<String, String>> currenciesProvider) {
    return new ReturnsOverviewDetailViewModel_Factory(returnsApiProvider, savedStateHandleProvider, dispatchersProvider, currenciesProvider);
  }

  /**
   * Static, so callers that already hold concrete values can build the view model without wrapping
   * them in providers.
   */
  public static ReturnsOverviewDetailViewModel newInstance(ReturnsApi returnsApi,
      SavedStateHandle savedStateHandle, AppCoroutineDispatchers dispatchers,
      Map<String, String> currencies) {
    return new ReturnsOverviewDetailViewModel(returnsApi, savedStateHandle, dispatchers, currencies);
  }
}
