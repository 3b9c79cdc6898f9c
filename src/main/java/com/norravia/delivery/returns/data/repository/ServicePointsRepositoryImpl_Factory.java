/*
 * Builds ServicePointsRepositoryImpl objects for Dagger from two providers, one for a
 * ServicePointMapper and one for a FulfillmentApi. get resolves both and passes them to
 * newInstance, which calls the repository constructor with the mapper first and the API second.
 * create takes the providers in that same order.
 */
package com.norravia.delivery.returns.data.repository;

import com.norravia.delivery.returns.data.remote.FulfillmentApi;
import com.norravia.delivery.returns.servicepointwiring.ServicePointMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServicePointsRepositoryImpl_Factory implements Factory<ServicePointsRepositoryImpl> {
  private final Provider<ServicePointMapper> servicePointMapperProvider;

  private final Provider<FulfillmentApi> apiProvider;

  /**
   * Both providers are stored untouched, and neither is resolved until get runs.
   */
  public ServicePointsRepositoryImpl_Factory(
      Provider<ServicePointMapper> servicePointMapperProvider, Provider<FulfillmentApi> apiProvider) {
    this.servicePointMapperProvider = servicePointMapperProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ServicePointsRepositoryImpl get() {
    // The mapper is resolved before the API, and each get asks both providers again, so every call
    // builds a new repository.
    return newInstance(servicePointMapperProvider.get(), apiProvider.get());
  }

  public static ServicePointsRepositoryImpl_Factory create(
      Provider<ServicePointMapper> servicePointMapperProvider, Provider<FulfillmentApi> apiProvider) {
    return new ServicePointsRepositoryImpl_Factory(servicePointMapperProvider, apiProvider);
  }

  public static ServicePointsRepositoryImpl newInstance(ServicePointMapper servicePointMapper,
      FulfillmentApi api) {
    return new ServicePointsRepositoryImpl(servicePointMapper, api);
  }
}
