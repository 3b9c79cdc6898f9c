/*
 * Builds ServicePointMapper by injecting an OpenHoursMapper into its constructor. The
 * OpenHoursMapper comes from OpenHoursMapper_Factory, and the resulting mapper is consumed by the
 * SearchServicePoints factory. Each get requests a mapper from the provider and wraps it in a new
 * ServicePointMapper.
 */
package com.norravia.delivery.sectionflow;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServicePointMapper_Factory implements Factory<ServicePointMapper> {
  private final Provider<OpenHoursMapper> openHoursMapperProvider;

  public ServicePointMapper_Factory(Provider<OpenHoursMapper> openHoursMapperProvider) {
    this.openHoursMapperProvider = openHoursMapperProvider;
  }

  @Override
  public ServicePointMapper get() {
    return newInstance(openHoursMapperProvider.get());
  }

  public static ServicePointMapper_Factory create(
      Provider<OpenHoursMapper> openHoursMapperProvider) {
    return new ServicePointMapper_Factory(openHoursMapperProvider);
  }

  /**
   * Static entry for callers that already hold an OpenHoursMapper; it skips the provider.
   */
  public static ServicePointMapper newInstance(OpenHoursMapper openHoursMapper) {
    return new ServicePointMapper(openHoursMapper);
  }
}
