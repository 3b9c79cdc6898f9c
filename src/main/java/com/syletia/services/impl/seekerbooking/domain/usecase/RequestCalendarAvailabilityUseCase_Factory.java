/*
 * Supplies RequestCalendarAvailabilityUseCase objects, each built around a SeekerBookingRepository
 * obtained from a provider. create stores the provider, and get fetches the repository and
 * delegates to newInstance.
 */
package com.syletia.services.impl.seekerbooking.domain.usecase;

import com.syletia.services.impl.seekerbooking.data.repository.SeekerBookingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequestCalendarAvailabilityUseCase_Factory implements Factory<RequestCalendarAvailabilityUseCase> {
  /**
   * The factory holds a provider rather than a repository, so the repository is looked up anew on
   * each get call instead of once when the factory is constructed.
   */
  private final Provider<SeekerBookingRepository> seekerBookingRepositoryProvider;

  public RequestCalendarAvailabilityUseCase_Factory(
      Provider<SeekerBookingRepository> seekerBookingRepositoryProvider) {
    this.seekerBookingRepositoryProvider = seekerBookingRepositoryProvider;
  }

  @Override
  public RequestCalendarAvailabilityUseCase get() {
    // No scope is recorded, so two get calls return two separate use-case objects, even when the
    // provider hands back the same repository to both.
    return newInstance(seekerBookingRepositoryProvider.get());
  }

  public static RequestCalendarAvailabilityUseCase_Factory create(
      Provider<SeekerBookingRepository> seekerBookingRepositoryProvider) {
    return new RequestCalendarAvailabilityUseCase_Factory(seekerBookingRepositoryProvider);
  }

  public static RequestCalendarAvailabilityUseCase newInstance(
      SeekerBookingRepository seekerBookingRepository) {
    return new RequestCalendarAvailabilityUseCase(seekerBookingRepository);
  }
}
