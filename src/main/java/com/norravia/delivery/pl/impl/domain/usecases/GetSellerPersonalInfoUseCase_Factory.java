/*
 * Supplies GetSellerPersonalInfoUseCase objects built around a DeliveryApi. get fetches the api
 * from its Provider each time and passes it to newInstance, the only place that calls the use case
 * constructor.
 */
package com.norravia.delivery.pl.impl.domain.usecases;

import com.norravia.delivery.pl.impl.data.remote.DeliveryApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * With no scope recorded, every get call yields a new use case instance rather than a shared one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSellerPersonalInfoUseCase_Factory implements Factory<GetSellerPersonalInfoUseCase> {
  private final Provider<DeliveryApi> apiProvider;

  public GetSellerPersonalInfoUseCase_Factory(Provider<DeliveryApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GetSellerPersonalInfoUseCase get() {
    return newInstance(apiProvider.get());
  }

  public static GetSellerPersonalInfoUseCase_Factory create(Provider<DeliveryApi> apiProvider) {
    return new GetSellerPersonalInfoUseCase_Factory(apiProvider);
  }

  public static GetSellerPersonalInfoUseCase newInstance(DeliveryApi api) {
    return new GetSellerPersonalInfoUseCase(api);
  }
}
