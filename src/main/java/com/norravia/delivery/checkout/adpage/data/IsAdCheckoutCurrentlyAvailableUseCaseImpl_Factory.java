/*
 * Builds IsAdCheckoutCurrentlyAvailableUseCaseImpl instances for Dagger from three providers: flag
 * control, the ad service and the ad-costs use case. The constructor only stores the providers,
 * and nothing is resolved until get runs. Each get asks every provider once, in a fixed order, and
 * passes the results to newInstance.
 */
package com.norravia.delivery.checkout.adpage.data;

import com.norravia.delivery.checkout.adpage.presentation.AdCostsUseCase;
import com.norravia.delivery.flagcontrol.FlagControl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IsAdCheckoutCurrentlyAvailableUseCaseImpl_Factory implements Factory<IsAdCheckoutCurrentlyAvailableUseCaseImpl> {
  private final Provider<FlagControl> flagControlProvider;

  private final Provider<AdService> adServiceProvider;

  private final Provider<AdCostsUseCase> adCostsUseCaseProvider;

  public IsAdCheckoutCurrentlyAvailableUseCaseImpl_Factory(Provider<FlagControl> flagControlProvider,
      Provider<AdService> adServiceProvider, Provider<AdCostsUseCase> adCostsUseCaseProvider) {
    this.flagControlProvider = flagControlProvider;
    this.adServiceProvider = adServiceProvider;
    this.adCostsUseCaseProvider = adCostsUseCaseProvider;
  }

  @Override
  public IsAdCheckoutCurrentlyAvailableUseCaseImpl get() {
    // Each call resolves all three providers again. Whether the dependencies are shared or fresh
    // therefore depends on how those providers are scoped, not on this factory.
    return newInstance(flagControlProvider.get(), adServiceProvider.get(), adCostsUseCaseProvider.get());
  }

  public static IsAdCheckoutCurrentlyAvailableUseCaseImpl_Factory create(
      Provider<FlagControl> flagControlProvider, Provider<AdService> adServiceProvider,
      Provider<AdCostsUseCase> adCostsUseCaseProvider) {
    return new IsAdCheckoutCurrentlyAvailableUseCaseImpl_Factory(flagControlProvider, adServiceProvider, adCostsUseCaseProvider);
  }

  /**
   * Static path for callers that already hold resolved dependencies, so no providers are needed.
   * The argument order must match the use case's constructor.
   */
  public static IsAdCheckoutCurrentlyAvailableUseCaseImpl newInstance(FlagControl flagControl,
      AdService adService, AdCostsUseCase adCostsUseCase) {
    return new IsAdCheckoutCurrentlyAvailableUseCaseImpl(flagControl, adService, adCostsUseCase);
  }
}
