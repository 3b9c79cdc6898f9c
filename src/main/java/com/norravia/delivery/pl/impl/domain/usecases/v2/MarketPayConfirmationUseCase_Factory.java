/*
 * Supplies MarketPayConfirmationUseCase objects that hold a DeliveryApi. The api comes from a
 * Provider that get reads on every call, and newInstance is the single spot that invokes the use
 * case constructor.
 */
package com.norravia.delivery.pl.impl.domain.usecases.v2;

import com.norravia.delivery.pl.impl.data.remote.DeliveryApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * ViewModelScoped is only recorded here. The factory keeps no instance, so sharing comes from its
 * owning component.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class MarketPayConfirmationUseCase_Factory implements Factory<MarketPayConfirmationUseCase> {
  private final Provider<DeliveryApi> apiProvider;

  public MarketPayConfirmationUseCase_Factory(Provider<DeliveryApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MarketPayConfirmationUseCase get() {
    return newInstance(apiProvider.get());
  }

  public static MarketPayConfirmationUseCase_Factory create(Provider<DeliveryApi> apiProvider) {
    return new MarketPayConfirmationUseCase_Factory(apiProvider);
  }

  public static MarketPayConfirmationUseCase newInstance(DeliveryApi api) {
    return new MarketPayConfirmationUseCase(api);
  }
}
