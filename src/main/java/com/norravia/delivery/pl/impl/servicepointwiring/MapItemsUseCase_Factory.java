/*
 * Dagger Factory that builds a MapItemsUseCase from a DeliveryApi held behind a Provider. create()
 * or the constructor stores the provider; each get() asks it for an api and builds the use case
 * through newInstance().
 */
package com.norravia.delivery.pl.impl.servicepointwiring;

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
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class MapItemsUseCase_Factory implements Factory<MapItemsUseCase> {
  private final Provider<DeliveryApi> apiProvider;

  public MapItemsUseCase_Factory(Provider<DeliveryApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MapItemsUseCase get() {
    // A new MapItemsUseCase is built on every call; the api it receives is whatever the provider
    // returns at that moment, so sharing depends on how that provider is scoped.
    return newInstance(apiProvider.get());
  }

  public static MapItemsUseCase_Factory create(Provider<DeliveryApi> apiProvider) {
    return new MapItemsUseCase_Factory(apiProvider);
  }

  public static MapItemsUseCase newInstance(DeliveryApi api) {
    return new MapItemsUseCase(api);
  }
}
