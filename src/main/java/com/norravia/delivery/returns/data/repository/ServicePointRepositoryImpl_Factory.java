/*
 * Builds ServicePointRepositoryImpl for Dagger from a ServicePointUnifiedMapper and a
 * FulfillmentApi. Both providers are stored at construction. Each get call resolves both and
 * passes them to newInstance in the constructor's order, mapper first and API second. create is a
 * static shortcut for the constructor, and newInstance builds the repository straight from
 * ready-made dependencies.
 */
package com.norravia.delivery.returns.data.repository;

import com.norravia.delivery.returns.data.remote.FulfillmentApi;
import com.norravia.delivery.returns.servicepointwiring.ServicePointUnifiedMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServicePointRepositoryImpl_Factory implements Factory<ServicePointRepositoryImpl> {
  private final Provider<ServicePointUnifiedMapper> servicePointUnifiedMapperProvider;

  private final Provider<FulfillmentApi> apiProvider;

  public ServicePointRepositoryImpl_Factory(
      Provider<ServicePointUnifiedMapper> servicePointUnifiedMapperProvider,
      Provider<FulfillmentApi> apiProvider) {
    this.servicePointUnifiedMapperProvider = servicePointUnifiedMapperProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ServicePointRepositoryImpl get() {
    // Both providers are queried on every call, so whether repositories share a mapper or API
    // object depends on how those bindings are scoped.
    return newInstance(servicePointUnifiedMapperProvider.get(), apiProvider.get());
  }

  public static ServicePointRepositoryImpl_Factory create(
      Provider<ServicePointUnifiedMapper> servicePointUnifiedMapperProvider,
      Provider<FulfillmentApi> apiProvider) {
    return new ServicePointRepositoryImpl_Factory(servicePointUnifiedMapperProvider, apiProvider);
  }

  /**
   * The argument order must match ServicePointRepositoryImpl's constructor, because both
   * parameters are passed through unchanged.
   */
  public static ServicePointRepositoryImpl newInstance(
      ServicePointUnifiedMapper servicePointUnifiedMapper, FulfillmentApi api) {
    return new ServicePointRepositoryImpl(servicePointUnifiedMapper, api);
  }
}
