/*
 * Dagger Factory that builds a ServicePointMapper around an OpenHoursUnifiedMapper taken from a
 * Provider; each get() resolves the provider and constructs a new mapper.
 */
package com.norravia.delivery.pl.impl.servicepointwiring;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ServicePointMapper_Factory implements Factory<ServicePointMapper> {
  // Holding the Provider rather than a mapper means the choice of which OpenHoursUnifiedMapper a
  // ServicePointMapper gets is made at get() time, according to the provider's scope.
  private final Provider<OpenHoursUnifiedMapper> openHoursMapperProvider;

  public ServicePointMapper_Factory(Provider<OpenHoursUnifiedMapper> openHoursMapperProvider) {
    this.openHoursMapperProvider = openHoursMapperProvider;
  }

  @Override
  public ServicePointMapper get() {
    return newInstance(openHoursMapperProvider.get());
  }

  public static ServicePointMapper_Factory create(
      Provider<OpenHoursUnifiedMapper> openHoursMapperProvider) {
    return new ServicePointMapper_Factory(openHoursMapperProvider);
  }

  // The single-argument constructor route that get() uses, also callable directly when an
  // OpenHoursUnifiedMapper is already at hand.
  public static ServicePointMapper newInstance(OpenHoursUnifiedMapper openHoursMapper) {
    return new ServicePointMapper(openHoursMapper);
  }
}
