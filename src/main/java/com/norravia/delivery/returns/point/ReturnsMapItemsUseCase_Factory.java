/*
 * Builds ReturnsMapItemsUseCase objects for the dependency graph. Each get asks the held provider
 * for a ReturnsApi and passes it to newInstance, which calls the constructor directly.
 */
package com.norravia.delivery.returns.point;

import com.norravia.delivery.returns.data.ReturnsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The recorded ViewModel scope does not change this class: the factory keeps no instance, so every
 * get builds a new use case.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class ReturnsMapItemsUseCase_Factory implements Factory<ReturnsMapItemsUseCase> {
  private final Provider<ReturnsApi> apiProvider;

  public ReturnsMapItemsUseCase_Factory(Provider<ReturnsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ReturnsMapItemsUseCase get() {
    return newInstance(apiProvider.get());
  }

  public static ReturnsMapItemsUseCase_Factory create(Provider<ReturnsApi> apiProvider) {
    return new ReturnsMapItemsUseCase_Factory(apiProvider);
  }

  public static ReturnsMapItemsUseCase newInstance(ReturnsApi api) {
    return new ReturnsMapItemsUseCase(api);
  }
}
