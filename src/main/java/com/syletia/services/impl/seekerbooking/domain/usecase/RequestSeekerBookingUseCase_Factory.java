/*
 * Creates RequestSeekerBookingUseCase objects from a SeekerBookingRepository read from a provider.
 * get resolves the provider and delegates to newInstance, while create only wraps the provider.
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
public final class RequestSeekerBookingUseCase_Factory implements Factory<RequestSeekerBookingUseCase> {
  private final Provider<SeekerBookingRepository> seekerBookingRepositoryProvider;

  public RequestSeekerBookingUseCase_Factory(
      Provider<SeekerBookingRepository> seekerBookingRepositoryProvider) {
    this.seekerBookingRepositoryProvider = seekerBookingRepositoryProvider;
  }

  @Override
  public RequestSeekerBookingUseCase get() {
    // The repository is fetched here, not in the factory constructor, so a provider that throws
    // does so when a use case is requested rather than when the factory is built.
    return newInstance(seekerBookingRepositoryProvider.get());
  }

  public static RequestSeekerBookingUseCase_Factory create(
      Provider<SeekerBookingRepository> seekerBookingRepositoryProvider) {
    return new RequestSeekerBookingUseCase_Factory(seekerBookingRepositoryProvider);
  }

  public static RequestSeekerBookingUseCase newInstance(
      SeekerBookingRepository seekerBookingRepository) {
    return new RequestSeekerBookingUseCase(seekerBookingRepository);
  }
}
