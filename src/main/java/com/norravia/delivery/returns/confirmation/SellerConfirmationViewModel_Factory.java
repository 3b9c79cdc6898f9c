/*
 * Builds SellerConfirmationViewModel instances for Dagger. The four providers are stored when the
 * factory is constructed, and each get() takes one value from every provider and passes them to
 * the view model's constructor through newInstance. create() is the static way to wire providers
 * into a factory. newInstance lets a caller that already holds all four dependencies build the
 * view model directly, skipping the providers.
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
public final class SellerConfirmationViewModel_Factory implements Factory<SellerConfirmationViewModel> {
  /**
   * Providers are held instead of resolved values, so dependencies are looked up at each get() and
   * not when the factory is built.
   */
  private final Provider<ReturnsApi> returnsApiProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  private final Provider<Map<String, String>> currenciesProvider;

  public SellerConfirmationViewModel_Factory(Provider<ReturnsApi> returnsApiProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<Map<String, String>> currenciesProvider) {
    this.returnsApiProvider = returnsApiProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.currenciesProvider = currenciesProvider;
  }

  @Override
  public SellerConfirmationViewModel get() {
    // Each call constructs a new view model, because newInstance always uses new. Whether the
    // dependencies are shared between calls depends on what each provider returns.
    return newInstance(returnsApiProvider.get(), savedStateHandleProvider.get(), dispatchersProvider.get(), currenciesProvider.get());
  }

  public static SellerConfirmationViewModel_Factory create(
      Provider<ReturnsApi> returnsApiProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<Map<String, String>> currenciesProvider) {
    return new SellerConfirmationViewModel_Factory(returnsApiProvider, savedStateHandleProvider, dispatchersProvider, currenciesProvider);
  }

  public static SellerConfirmationViewModel newInstance(ReturnsApi returnsApi,
      SavedStateHandle savedStateHandle, AppCoroutineDispatchers dispatchers,
      Map<String, String> currencies) {
    return new SellerConfirmationViewModel(returnsApi, savedStateHandle, dispatchers, currencies);
  }
}
