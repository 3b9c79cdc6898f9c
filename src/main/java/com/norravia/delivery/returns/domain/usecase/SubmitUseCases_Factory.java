/*
 * Gathers three submit use cases into one SubmitUseCases object: service-point submit, personal
 * details and returns chunks. Each dependency comes from its own provider, resolved in that order
 * when get() runs. newInstance then passes them to the SubmitUseCases constructor in the same
 * order.
 */
package com.norravia.delivery.returns.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubmitUseCases_Factory implements Factory<SubmitUseCases> {
  private final Provider<ServicePointSubmitUseCase> servicePointSubmitProvider;

  private final Provider<SubmitPersonalDetailsUseCase> submitPersonalDetailsProvider;

  private final Provider<SubmitReturnsChunksUseCase> submitReturnsChunksProvider;

  public SubmitUseCases_Factory(Provider<ServicePointSubmitUseCase> servicePointSubmitProvider,
      Provider<SubmitPersonalDetailsUseCase> submitPersonalDetailsProvider,
      Provider<SubmitReturnsChunksUseCase> submitReturnsChunksProvider) {
    this.servicePointSubmitProvider = servicePointSubmitProvider;
    this.submitPersonalDetailsProvider = submitPersonalDetailsProvider;
    this.submitReturnsChunksProvider = submitReturnsChunksProvider;
  }

  @Override
  public SubmitUseCases get() {
    // Three provider lookups happen per call, so every SubmitUseCases returned carries the use
    // cases handed out at that moment.
    return newInstance(servicePointSubmitProvider.get(), submitPersonalDetailsProvider.get(), submitReturnsChunksProvider.get());
  }

  public static SubmitUseCases_Factory create(
      Provider<ServicePointSubmitUseCase> servicePointSubmitProvider,
      Provider<SubmitPersonalDetailsUseCase> submitPersonalDetailsProvider,
      Provider<SubmitReturnsChunksUseCase> submitReturnsChunksProvider) {
    return new SubmitUseCases_Factory(servicePointSubmitProvider, submitPersonalDetailsProvider, submitReturnsChunksProvider);
  }

  /**
   * Positional order is service-point submit, personal details, returns chunks; the types differ,
   * so a mix-up is a compile error rather than a wrong binding.
   */
  public static SubmitUseCases newInstance(ServicePointSubmitUseCase servicePointSubmit,
      SubmitPersonalDetailsUseCase submitPersonalDetails,
      SubmitReturnsChunksUseCase submitReturnsChunks) {
    return new SubmitUseCases(servicePointSubmit, submitPersonalDetails, submitReturnsChunks);
  }
}
