/*
 * Builds MapItemsUseCase instances for Dagger. get() takes a DeliveryApi from the held provider
 * and passes it to newInstance, so each call to get() constructs a new use case. The ScopeMetadata
 * ties this binding to the Hilt view-model scope.
 */
package com.norravia.delivery.pl.impl.domain.usecases;

import com.norravia.delivery.pl.impl.data.remote.DeliveryApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class MapItemsUseCase_Factory implements Factory<MapItemsUseCase> {
  private final Provider<DeliveryApi> apiProvider;

  public MapItemsUseCase_Factory(Provider<DeliveryApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MapItemsUseCase get() {
    return newInstance(apiProvider.get());
  }

  public static MapItemsUseCase_Factory create(Provider<DeliveryApi> apiProvider) {
    return new MapItemsUseCase_Factory(apiProvider);
  }

  public static MapItemsUseCase newInstance(DeliveryApi api) {
    return new MapItemsUseCase(api);
  }
}
