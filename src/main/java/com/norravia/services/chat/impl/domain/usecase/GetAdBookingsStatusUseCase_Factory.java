/*
 * Creates GetAdBookingsStatusUseCase objects for Dagger, taking a ServicesBookingRepository from a
 * stored Provider on each get call. The factory holds that provider as state, so create returns a
 * new factory each time instead of a shared one.
 */
package com.norravia.services.chat.impl.domain.usecase;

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
public final class GetAdBookingsStatusUseCase_Factory implements Factory<GetAdBookingsStatusUseCase> {
  // Stored as a Provider rather than a repository, so the lookup waits until get runs, and the
  // provider's scoping decides whether use cases share a repository.
  private final Provider<ServicesBookingRepository> servicesBookingRepositoryProvider;

  public GetAdBookingsStatusUseCase_Factory(
      Provider<ServicesBookingRepository> servicesBookingRepositoryProvider) {
    this.servicesBookingRepositoryProvider = servicesBookingRepositoryProvider;
  }

  @Override
  public GetAdBookingsStatusUseCase get() {
    return newInstance(servicesBookingRepositoryProvider.get());
  }

  public static GetAdBookingsStatusUseCase_Factory create(
      Provider<ServicesBookingRepository> servicesBookingRepositoryProvider) {
    return new GetAdBookingsStatusUseCase_Factory(servicesBookingRepositoryProvider);
  }

  // Lets callers build the use case straight from a repository they already hold, without going
  // through the provider.
  public static GetAdBookingsStatusUseCase newInstance(
      ServicesBookingRepository servicesBookingRepository) {
    return new GetAdBookingsStatusUseCase(servicesBookingRepository);
  }
}
