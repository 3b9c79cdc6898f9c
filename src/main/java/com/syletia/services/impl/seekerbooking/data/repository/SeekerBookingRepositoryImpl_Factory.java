/*
 * Produces SeekerBookingRepositoryImpl objects by fetching a ServicesBookingApi from its provider
 * and passing it to the constructor.
 */
package com.syletia.services.impl.seekerbooking.data.repository;

import com.syletia.services.impl.seekerbooking.data.ServicesBookingApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Both metadata annotations are empty, so no scope and no qualifier are recorded. get therefore
 * builds a new repository on each call, and the API parameter carries no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SeekerBookingRepositoryImpl_Factory implements Factory<SeekerBookingRepositoryImpl> {
  private final Provider<ServicesBookingApi> servicesBookingApiProvider;

  public SeekerBookingRepositoryImpl_Factory(
      Provider<ServicesBookingApi> servicesBookingApiProvider) {
    this.servicesBookingApiProvider = servicesBookingApiProvider;
  }

  @Override
  public SeekerBookingRepositoryImpl get() {
    return newInstance(servicesBookingApiProvider.get());
  }

  public static SeekerBookingRepositoryImpl_Factory create(
      Provider<ServicesBookingApi> servicesBookingApiProvider) {
    return new SeekerBookingRepositoryImpl_Factory(servicesBookingApiProvider);
  }

  /**
   * Builds the repository straight from an API instance without going through any provider.
   */
  public static SeekerBookingRepositoryImpl newInstance(ServicesBookingApi servicesBookingApi) {
    return new SeekerBookingRepositoryImpl(servicesBookingApi);
  }
}
