/*
 * Dagger Factory that builds a NearByPointsUseCase from a DeliveryApi held behind a Provider. The
 * provider is stored once and only queried inside get(), which constructs the use case through
 * newInstance().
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
public final class NearByPointsUseCase_Factory implements Factory<NearByPointsUseCase> {
  private final Provider<DeliveryApi> apiProvider;

  public NearByPointsUseCase_Factory(Provider<DeliveryApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NearByPointsUseCase get() {
    // Every call yields a new NearByPointsUseCase; whether two of them share a DeliveryApi depends
    // only on what the provider hands back on each request.
    return newInstance(apiProvider.get());
  }

  public static NearByPointsUseCase_Factory create(Provider<DeliveryApi> apiProvider) {
    return new NearByPointsUseCase_Factory(apiProvider);
  }

  public static NearByPointsUseCase newInstance(DeliveryApi api) {
    return new NearByPointsUseCase(api);
  }
}
