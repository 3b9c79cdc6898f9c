/*
 * Builds ServicesBookingRepositoryImpl objects for Dagger from a provider of the booking API and a
 * provider of the repository mapper. create stores the two providers. Each get call asks both for
 * a value, the API first and then the mapper, and passes them to newInstance, which calls the
 * repository constructor. Nothing is cached, so every get yields a new repository unless the
 * component scopes the binding.
 */
package com.norravia.services.common.impl.data.repository;

import com.norravia.services.common.impl.data.ServicesBookingApi;
import com.norravia.services.common.impl.data.mapper.ServicesBookingRepositoryMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServicesBookingRepositoryImpl_Factory implements Factory<ServicesBookingRepositoryImpl> {
  private final Provider<ServicesBookingApi> servicesBookingApiProvider;

  private final Provider<ServicesBookingRepositoryMapper> servicesBookingRepositoryMapperProvider;

  public ServicesBookingRepositoryImpl_Factory(
      Provider<ServicesBookingApi> servicesBookingApiProvider,
      Provider<ServicesBookingRepositoryMapper> servicesBookingRepositoryMapperProvider) {
    this.servicesBookingApiProvider = servicesBookingApiProvider;
    this.servicesBookingRepositoryMapperProvider = servicesBookingRepositoryMapperProvider;
  }

  @Override
  public ServicesBookingRepositoryImpl get() {
    return newInstance(servicesBookingApiProvider.get(), servicesBookingRepositoryMapperProvider.get());
  }

  public static ServicesBookingRepositoryImpl_Factory create(
      Provider<ServicesBookingApi> servicesBookingApiProvider,
      Provider<ServicesBookingRepositoryMapper> servicesBookingRepositoryMapperProvider) {
    return new ServicesBookingRepositoryImpl_Factory(servicesBookingApiProvider, servicesBookingRepositoryMapperProvider);
  }

  public static ServicesBookingRepositoryImpl newInstance(ServicesBookingApi servicesBookingApi,
      ServicesBookingRepositoryMapper servicesBookingRepositoryMapper) {
    // newInstance skips the providers, so code that already holds both dependencies can build a
    // repository without a factory instance.
    return new ServicesBookingRepositoryImpl(servicesBookingApi, servicesBookingRepositoryMapper);
  }
}
