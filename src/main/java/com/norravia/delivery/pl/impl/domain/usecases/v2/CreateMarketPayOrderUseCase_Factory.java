/*
 * Supplies CreateMarketPayOrderUseCase objects built around a DeliveryApi. get reads the api
 * Provider on every call and forwards the result to newInstance, so callers may also use
 * newInstance directly with an api they already hold.
 */
package com.norravia.delivery.pl.impl.domain.usecases.v2;

import com.norravia.delivery.pl.impl.data.remote.DeliveryApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The ViewModelScoped tag is only recorded. get never caches, so reuse depends on the holding
 * component.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class CreateMarketPayOrderUseCase_Factory implements Factory<CreateMarketPayOrderUseCase> {
  private final Provider<DeliveryApi> apiProvider;

  public CreateMarketPayOrderUseCase_Factory(Provider<DeliveryApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CreateMarketPayOrderUseCase get() {
    return newInstance(apiProvider.get());
  }

  public static CreateMarketPayOrderUseCase_Factory create(Provider<DeliveryApi> apiProvider) {
    return new CreateMarketPayOrderUseCase_Factory(apiProvider);
  }

  public static CreateMarketPayOrderUseCase newInstance(DeliveryApi api) {
    return new CreateMarketPayOrderUseCase(api);
  }
}
