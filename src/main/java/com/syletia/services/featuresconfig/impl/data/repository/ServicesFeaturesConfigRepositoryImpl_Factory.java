/*
 * Creates ServicesFeaturesConfigRepositoryImpl from a ServicesFeaturesConfigApi and a
 * FeaturesConfigRepositoryMapper supplied through providers. create() captures the providers once,
 * and get() resolves both and constructs a new repository on each call. newInstance performs the
 * construction for callers that already hold both objects.
 */
package com.syletia.services.featuresconfig.impl.data.repository;

import com.syletia.services.featuresconfig.impl.data.ServicesFeaturesConfigApi;
import com.syletia.services.featuresconfig.impl.data.mapper.FeaturesConfigRepositoryMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServicesFeaturesConfigRepositoryImpl_Factory implements Factory<ServicesFeaturesConfigRepositoryImpl> {
  private final Provider<ServicesFeaturesConfigApi> servicesFeaturesConfigApiProvider;

  private final Provider<FeaturesConfigRepositoryMapper> featuresConfigRepositoryMapperProvider;

  public ServicesFeaturesConfigRepositoryImpl_Factory(
      Provider<ServicesFeaturesConfigApi> servicesFeaturesConfigApiProvider,
      Provider<FeaturesConfigRepositoryMapper> featuresConfigRepositoryMapperProvider) {
    // The providers are only stored here and nothing is fetched until get(), so a dependency that
    // fails to build surfaces when get() runs, not when the factory is created.
    this.servicesFeaturesConfigApiProvider = servicesFeaturesConfigApiProvider;
    this.featuresConfigRepositoryMapperProvider = featuresConfigRepositoryMapperProvider;
  }

  @Override
  public ServicesFeaturesConfigRepositoryImpl get() {
    // The API comes first and the mapper second, matching the constructor's parameter order.
    return newInstance(servicesFeaturesConfigApiProvider.get(), featuresConfigRepositoryMapperProvider.get());
  }

  public static ServicesFeaturesConfigRepositoryImpl_Factory create(
      Provider<ServicesFeaturesConfigApi> servicesFeaturesConfigApiProvider,
      Provider<FeaturesConfigRepositoryMapper> featuresConfigRepositoryMapperProvider) {
    return new ServicesFeaturesConfigRepositoryImpl_Factory(servicesFeaturesConfigApiProvider, featuresConfigRepositoryMapperProvider);
  }

  public static ServicesFeaturesConfigRepositoryImpl newInstance(
      ServicesFeaturesConfigApi servicesFeaturesConfigApi,
      FeaturesConfigRepositoryMapper featuresConfigRepositoryMapper) {
    return new ServicesFeaturesConfigRepositoryImpl(servicesFeaturesConfigApi, featuresConfigRepositoryMapper);
  }
}
