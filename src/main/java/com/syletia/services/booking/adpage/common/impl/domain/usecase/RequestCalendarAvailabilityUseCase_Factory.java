/*
 * Supplies RequestCalendarAvailabilityUseCase objects, each wrapping a ServicesBookingRepository
 * taken from a provider when get() is called. newInstance offers the same construction to a caller
 * that already has a repository.
 */
package com.syletia.services.booking.adpage.common.impl.domain.usecase;

import com.norravia.services.common.impl.data.repository.ServicesBookingRepository;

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
public final class RequestCalendarAvailabilityUseCase_Factory implements Factory<RequestCalendarAvailabilityUseCase> {
  private final Provider<ServicesBookingRepository> servicesBookingRepositoryProvider;

  public RequestCalendarAvailabilityUseCase_Factory(
      Provider<ServicesBookingRepository> servicesBookingRepositoryProvider) {
    // No check is made on the provider, so a null one only shows up as an exception on the first
    // get().
    this.servicesBookingRepositoryProvider = servicesBookingRepositoryProvider;
  }

  @Override
  public RequestCalendarAvailabilityUseCase get() {
    // Resolves the repository and builds a fresh use case on every call. No result is cached in
    // this class.
    return newInstance(servicesBookingRepositoryProvider.get());
  }

  public static RequestCalendarAvailabilityUseCase_Factory create(
      Provider<ServicesBookingRepository> servicesBookingRepositoryProvider) {
    return new RequestCalendarAvailabilityUseCase_Factory(servicesBookingRepositoryProvider);
  }

  public static RequestCalendarAvailabilityUseCase newInstance(
      ServicesBookingRepository servicesBookingRepository) {
    return new RequestCalendarAvailabilityUseCase(servicesBookingRepository);
  }
}
