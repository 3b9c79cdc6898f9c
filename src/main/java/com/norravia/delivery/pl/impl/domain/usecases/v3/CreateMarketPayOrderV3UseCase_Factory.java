/*
 * Supplies CreateMarketPayOrderV3UseCase objects around a DeliveryApi. create and the constructor
 * both just store the api Provider. get draws an api from it on each call and passes it through
 * newInstance to the use case constructor.
 */
package com.norravia.delivery.pl.impl.domain.usecases.v3;

import com.norravia.delivery.pl.impl.data.remote.DeliveryApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Metadata marks this ViewModelScoped, yet get holds no cache and creates a new object every time.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class CreateMarketPayOrderV3UseCase_Factory implements Factory<CreateMarketPayOrderV3UseCase> {
  private final Provider<DeliveryApi> apiProvider;

  public CreateMarketPayOrderV3UseCase_Factory(Provider<DeliveryApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CreateMarketPayOrderV3UseCase get() {
    return newInstance(apiProvider.get());
  }

  public static CreateMarketPayOrderV3UseCase_Factory create(Provider<DeliveryApi> apiProvider) {
    return new CreateMarketPayOrderV3UseCase_Factory(apiProvider);
  }

  public static CreateMarketPayOrderV3UseCase newInstance(DeliveryApi api) {
    return new CreateMarketPayOrderV3UseCase(api);
  }
}
