/*
 * Builds ServicePointUnifiedMapper objects for Dagger, keeping a Provider for OpenHoursMapper and
 * resolving it only when get is called rather than when the factory is created.
 */
package com.norravia.delivery.returns.servicepointwiring;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServicePointUnifiedMapper_Factory implements Factory<ServicePointUnifiedMapper> {
  private final Provider<OpenHoursMapper> openHoursMapperProvider;

  public ServicePointUnifiedMapper_Factory(Provider<OpenHoursMapper> openHoursMapperProvider) {
    // Only stores the provider; nothing is requested from it until get runs.
    this.openHoursMapperProvider = openHoursMapperProvider;
  }

  @Override
  public ServicePointUnifiedMapper get() {
    // Each call asks the provider for an OpenHoursMapper and builds a new
    // ServicePointUnifiedMapper around it, so this factory caches neither object.
    return newInstance(openHoursMapperProvider.get());
  }

  public static ServicePointUnifiedMapper_Factory create(
      Provider<OpenHoursMapper> openHoursMapperProvider) {
    return new ServicePointUnifiedMapper_Factory(openHoursMapperProvider);
  }

  public static ServicePointUnifiedMapper newInstance(OpenHoursMapper openHoursMapper) {
    return new ServicePointUnifiedMapper(openHoursMapper);
  }
}
