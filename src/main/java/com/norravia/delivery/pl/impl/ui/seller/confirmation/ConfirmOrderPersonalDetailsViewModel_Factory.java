/*
 * Creates ConfirmOrderPersonalDetailsViewModel instances from four providers: a SavedStateHandle,
 * the coroutine dispatchers, the delivery API and a TransactionToPriceWidgetItemsMapper. get()
 * asks every provider for a value and forwards the values to newInstance, which calls the view
 * model's constructor. create() only stores the providers in a new factory.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.domain.AppCoroutineDispatchers;
import com.norravia.delivery.pl.impl.data.remote.DeliveryApi;
import com.norravia.delivery.pl.impl.ui.pricewidget.TransactionToPriceWidgetItemsMapper;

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
public final class ConfirmOrderPersonalDetailsViewModel_Factory implements Factory<ConfirmOrderPersonalDetailsViewModel> {
  // Supplies the view model's saved state. Because get() runs on each call, every view model
  // receives whatever handle the provider returns at that moment.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  private final Provider<DeliveryApi> apiProvider;

  // Provides the price widget mapper. The factory calls it mapper and the constructor parameter is
  // called priceWidgetMapper, but both carry the same object.
  private final Provider<TransactionToPriceWidgetItemsMapper> mapperProvider;

  public ConfirmOrderPersonalDetailsViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider, Provider<DeliveryApi> apiProvider,
      Provider<TransactionToPriceWidgetItemsMapper> mapperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ConfirmOrderPersonalDetailsViewModel get() {
    // The arguments go in constructor order: saved state, dispatchers, API, mapper. The four
    // parameter types are all distinct, so putting them in the wrong order would not compile.
    return newInstance(savedStateHandleProvider.get(), dispatchersProvider.get(), apiProvider.get(), mapperProvider.get());
  }

  public static ConfirmOrderPersonalDetailsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider, Provider<DeliveryApi> apiProvider,
      Provider<TransactionToPriceWidgetItemsMapper> mapperProvider) {
    return new ConfirmOrderPersonalDetailsViewModel_Factory(savedStateHandleProvider, dispatchersProvider, apiProvider, mapperProvider);
  }

  // Because this method is static, a caller holding all four values can build the view model
  // directly without providers.
  public static ConfirmOrderPersonalDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      AppCoroutineDispatchers dispatchers, DeliveryApi deliveryApi,
      TransactionToPriceWidgetItemsMapper priceWidgetMapper) {
    return new ConfirmOrderPersonalDetailsViewModel(savedStateHandle, dispatchers, deliveryApi, priceWidgetMapper);
  }
}
