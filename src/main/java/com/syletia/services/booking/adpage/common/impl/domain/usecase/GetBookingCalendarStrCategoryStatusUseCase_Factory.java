/*
 * Supplies GetBookingCalendarStrCategoryStatusUseCase objects built around a
 * ServicesFeaturesConfigHelper. create or the constructor keeps the provider. get() resolves it
 * and passes the value to newInstance, the one place that calls the use case constructor.
 */
package com.syletia.services.booking.adpage.common.impl.domain.usecase;

import com.norravia.services.sfc.booking.featuresconfig.ServicesFeaturesConfigHelper;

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
    "rawtypes"
})
public final class GetBookingCalendarStrCategoryStatusUseCase_Factory implements Factory<GetBookingCalendarStrCategoryStatusUseCase> {
  // Held as a provider so the config helper is looked up on each get() call, not when this factory
  // is built.
  private final Provider<ServicesFeaturesConfigHelper> servicesFeaturesConfigHelperProvider;

  public GetBookingCalendarStrCategoryStatusUseCase_Factory(
      Provider<ServicesFeaturesConfigHelper> servicesFeaturesConfigHelperProvider) {
    this.servicesFeaturesConfigHelperProvider = servicesFeaturesConfigHelperProvider;
  }

  @Override
  public GetBookingCalendarStrCategoryStatusUseCase get() {
    // A new use case is built per call. If the provider hands back the same config helper each
    // time, those use cases share it.
    return newInstance(servicesFeaturesConfigHelperProvider.get());
  }

  public static GetBookingCalendarStrCategoryStatusUseCase_Factory create(
      Provider<ServicesFeaturesConfigHelper> servicesFeaturesConfigHelperProvider) {
    return new GetBookingCalendarStrCategoryStatusUseCase_Factory(servicesFeaturesConfigHelperProvider);
  }

  public static GetBookingCalendarStrCategoryStatusUseCase newInstance(
      ServicesFeaturesConfigHelper servicesFeaturesConfigHelper) {
    // The helper is passed through unchecked, so a null given here reaches the use case
    // constructor as is.
    return new GetBookingCalendarStrCategoryStatusUseCase(servicesFeaturesConfigHelper);
  }
}
