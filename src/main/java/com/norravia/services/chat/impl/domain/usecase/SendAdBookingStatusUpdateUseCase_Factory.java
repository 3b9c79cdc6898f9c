/*
 * Builds SendAdBookingStatusUpdateUseCase for Dagger from a ServicesBookingRepository, fetched
 * from a held Provider each time get is called. The constructor stores the provider, create wraps
 * it in a new factory, and newInstance does the construction.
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
public final class SendAdBookingStatusUpdateUseCase_Factory implements Factory<SendAdBookingStatusUpdateUseCase> {
  private final Provider<ServicesBookingRepository> servicesBookingRepositoryProvider;

  public SendAdBookingStatusUpdateUseCase_Factory(
      Provider<ServicesBookingRepository> servicesBookingRepositoryProvider) {
    this.servicesBookingRepositoryProvider = servicesBookingRepositoryProvider;
  }

  // The repository is requested before the use case is built, so an exception from the provider
  // propagates from here and no use case is created.
  @Override
  public SendAdBookingStatusUpdateUseCase get() {
    return newInstance(servicesBookingRepositoryProvider.get());
  }

  public static SendAdBookingStatusUpdateUseCase_Factory create(
      Provider<ServicesBookingRepository> servicesBookingRepositoryProvider) {
    return new SendAdBookingStatusUpdateUseCase_Factory(servicesBookingRepositoryProvider);
  }

  // Used by get, and by any code that already has a repository.
  public static SendAdBookingStatusUpdateUseCase newInstance(
      ServicesBookingRepository servicesBookingRepository) {
    return new SendAdBookingStatusUpdateUseCase(servicesBookingRepository);
  }
}
