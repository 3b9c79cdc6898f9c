/*
 * Creates ServicesBookingRepositoryImpl from a ServicesBookingApi and a
 * ServicesBookingRepositoryMapper held behind providers. The component calls create() once with
 * the two providers, then calls get() whenever a repository is needed. get() resolves both
 * providers at that moment and passes the results to newInstance, which can also be called
 * directly when both objects are already at hand.
 */
package com.syletia.services.booking.common.impl.data.repository;

import com.syletia.services.booking.common.impl.data.ServicesBookingApi;
import com.syletia.services.booking.common.impl.data.mapper.ServicesBookingRepositoryMapper;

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
    // The API is resolved before the mapper, matching the constructor's parameter order. The empty
    // ScopeMetadata records no scope, so each call returns a fresh repository.
    return newInstance(servicesBookingApiProvider.get(), servicesBookingRepositoryMapperProvider.get());
  }

  public static ServicesBookingRepositoryImpl_Factory create(
      Provider<ServicesBookingApi> servicesBookingApiProvider,
      Provider<ServicesBookingRepositoryMapper> servicesBookingRepositoryMapperProvider) {
    return new ServicesBookingRepositoryImpl_Factory(servicesBookingApiProvider, servicesBookingRepositoryMapperProvider);
  }

  public static ServicesBookingRepositoryImpl newInstance(ServicesBookingApi servicesBookingApi,
      ServicesBookingRepositoryMapper servicesBookingRepositoryMapper) {
    return new ServicesBookingRepositoryImpl(servicesBookingApi, servicesBookingRepositoryMapper);
  }
}
