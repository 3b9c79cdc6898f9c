/*
 * Dagger Factory that builds a ServicePointPointPickerMapper around an OpenHoursMapper from a
 * Provider; each get() asks the provider for a mapper and wraps it in a new
 * ServicePointPointPickerMapper.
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
public final class ServicePointPointPickerMapper_Factory implements Factory<ServicePointPointPickerMapper> {
  // Depends on OpenHoursMapper, not OpenHoursUnifiedMapper, which keeps this mapper on a different
  // open-hours conversion from ServicePointMapper.
  private final Provider<OpenHoursMapper> openHoursMapperProvider;

  public ServicePointPointPickerMapper_Factory(
      Provider<OpenHoursMapper> openHoursMapperProvider) {
    this.openHoursMapperProvider = openHoursMapperProvider;
  }

  @Override
  public ServicePointPointPickerMapper get() {
    // A new ServicePointPointPickerMapper is returned on every call; it shares an OpenHoursMapper
    // with others only if the provider returns the same one.
    return newInstance(openHoursMapperProvider.get());
  }

  public static ServicePointPointPickerMapper_Factory create(
      Provider<OpenHoursMapper> openHoursMapperProvider) {
    return new ServicePointPointPickerMapper_Factory(openHoursMapperProvider);
  }

  public static ServicePointPointPickerMapper newInstance(OpenHoursMapper openHoursMapper) {
    return new ServicePointPointPickerMapper(openHoursMapper);
  }
}
