/*
 * Supplies ConfirmOrderUseCase objects built around a DeliveryApi. get fetches the api from its
 * Provider on every call and hands it to newInstance, the single place the constructor runs.
 */
package com.norravia.delivery.pl.impl.domain.usecases;

import com.norravia.delivery.pl.impl.data.remote.DeliveryApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * ViewModelScoped is only recorded here. get itself never caches, so any reuse comes from the
 * component that holds this factory.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class ConfirmOrderUseCase_Factory implements Factory<ConfirmOrderUseCase> {
  private final Provider<DeliveryApi> apiProvider;

  public ConfirmOrderUseCase_Factory(Provider<DeliveryApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ConfirmOrderUseCase get() {
    return newInstance(apiProvider.get());
  }

  public static ConfirmOrderUseCase_Factory create(Provider<DeliveryApi> apiProvider) {
    return new ConfirmOrderUseCase_Factory(apiProvider);
  }

  public static ConfirmOrderUseCase newInstance(DeliveryApi api) {
    return new ConfirmOrderUseCase(api);
  }
}
