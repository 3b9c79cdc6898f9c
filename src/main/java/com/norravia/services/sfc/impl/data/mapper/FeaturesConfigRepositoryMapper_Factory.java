/*
 * Supplies FeaturesConfigRepositoryMapper instances for injection, wrapping the single
 * ServicesAdConfigMapper dependency in a provider that is resolved only when get runs. The binding
 * is unscoped, so every get builds a new mapper.
 */
package com.norravia.services.sfc.impl.data.mapper;

import com.norravia.services.sfc.impl.domain.mapper.ServicesAdConfigMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeaturesConfigRepositoryMapper_Factory implements Factory<FeaturesConfigRepositoryMapper> {
  private final Provider<ServicesAdConfigMapper> servicesAdConfigMapperProvider;

  public FeaturesConfigRepositoryMapper_Factory(
      Provider<ServicesAdConfigMapper> servicesAdConfigMapperProvider) {
    this.servicesAdConfigMapperProvider = servicesAdConfigMapperProvider;
  }

  @Override
  public FeaturesConfigRepositoryMapper get() {
    // Each call asks the provider afresh, so the new mapper receives whatever instance the
    // ServicesAdConfigMapper binding supplies at that moment.
    return newInstance(servicesAdConfigMapperProvider.get());
  }

  public static FeaturesConfigRepositoryMapper_Factory create(
      Provider<ServicesAdConfigMapper> servicesAdConfigMapperProvider) {
    return new FeaturesConfigRepositoryMapper_Factory(servicesAdConfigMapperProvider);
  }

  /**
   * Direct construction path for callers that already hold a ServicesAdConfigMapper.
   */
  public static FeaturesConfigRepositoryMapper newInstance(
      ServicesAdConfigMapper servicesAdConfigMapper) {
    return new FeaturesConfigRepositoryMapper(servicesAdConfigMapper);
  }
}
