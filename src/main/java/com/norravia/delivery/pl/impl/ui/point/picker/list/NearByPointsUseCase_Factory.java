/*
 * Creates NearByPointsUseCase instances from a DeliveryApi provider. get() resolves the provider
 * and passes the API to the static newInstance, which calls the constructor.
 */
package com.norravia.delivery.pl.impl.ui.point.picker.list;

import com.norravia.delivery.pl.impl.data.remote.DeliveryApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NearByPointsUseCase_Factory implements Factory<NearByPointsUseCase> {
  private final Provider<DeliveryApi> apiProvider;

  public NearByPointsUseCase_Factory(Provider<DeliveryApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NearByPointsUseCase get() {
    // Nothing is cached here, so each get() builds a new use case over the API the provider
    // returns.
    return newInstance(apiProvider.get());
  }

  public static NearByPointsUseCase_Factory create(Provider<DeliveryApi> apiProvider) {
    return new NearByPointsUseCase_Factory(apiProvider);
  }

  public static NearByPointsUseCase newInstance(DeliveryApi api) {
    return new NearByPointsUseCase(api);
  }
}
