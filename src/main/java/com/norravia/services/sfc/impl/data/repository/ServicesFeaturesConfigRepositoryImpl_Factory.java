/*
 * Builds ServicesFeaturesConfigRepositoryImpl for injection from two lazily resolved providers,
 * one for ServicesFeaturesConfigApi and one for FeaturesConfigRepositoryMapper. The constructor or
 * create stores them, and get resolves both and passes them through newInstance to the repository
 * constructor. The scope metadata is empty and nothing is cached here, so each get returns a new
 * repository.
 */
package com.norravia.services.sfc.impl.data.repository;

import com.norravia.services.sfc.impl.data.ServicesFeaturesConfigApi;
import com.norravia.services.sfc.impl.data.mapper.FeaturesConfigRepositoryMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServicesFeaturesConfigRepositoryImpl_Factory implements Factory<ServicesFeaturesConfigRepositoryImpl> {
  /**
   * Kept as providers so the API and the mapper are not resolved until a repository is actually
   * requested.
   */
  private final Provider<ServicesFeaturesConfigApi> servicesFeaturesConfigApiProvider;

  private final Provider<FeaturesConfigRepositoryMapper> featuresConfigRepositoryMapperProvider;

  public ServicesFeaturesConfigRepositoryImpl_Factory(
      Provider<ServicesFeaturesConfigApi> servicesFeaturesConfigApiProvider,
      Provider<FeaturesConfigRepositoryMapper> featuresConfigRepositoryMapperProvider) {
    this.servicesFeaturesConfigApiProvider = servicesFeaturesConfigApiProvider;
    this.featuresConfigRepositoryMapperProvider = featuresConfigRepositoryMapperProvider;
  }

  @Override
  public ServicesFeaturesConfigRepositoryImpl get() {
    // The API provider is queried before the mapper provider; if the first throws, the second is
    // never asked.
    return newInstance(servicesFeaturesConfigApiProvider.get(), featuresConfigRepositoryMapperProvider.get());
  }

  public static ServicesFeaturesConfigRepositoryImpl_Factory create(
      Provider<ServicesFeaturesConfigApi> servicesFeaturesConfigApiProvider,
      Provider<FeaturesConfigRepositoryMapper> featuresConfigRepositoryMapperProvider) {
    return new ServicesFeaturesConfigRepositoryImpl_Factory(servicesFeaturesConfigApiProvider, featuresConfigRepositoryMapperProvider);
  }

  /**
   * The argument order, API first and then mapper, mirrors the repository constructor.
   */
  public static ServicesFeaturesConfigRepositoryImpl newInstance(
      ServicesFeaturesConfigApi servicesFeaturesConfigApi,
      FeaturesConfigRepositoryMapper featuresConfigRepositoryMapper) {
    return new ServicesFeaturesConfigRepositoryImpl(servicesFeaturesConfigApi, featuresConfigRepositoryMapper);
  }
}
