/*
 * Builds AdCostsUseCase instances for Dagger from a single AdService provider. get resolves the
 * provider and forwards the result to newInstance, which callers that already hold an AdService
 * can use directly.
 */
package com.norravia.delivery.checkout.adpage.presentation;

import com.norravia.delivery.checkout.adpage.data.AdService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdCostsUseCase_Factory implements Factory<AdCostsUseCase> {
  private final Provider<AdService> adServiceProvider;

  public AdCostsUseCase_Factory(Provider<AdService> adServiceProvider) {
    this.adServiceProvider = adServiceProvider;
  }

  @Override
  public AdCostsUseCase get() {
    // Nothing is cached, so every call constructs a new AdCostsUseCase.
    return newInstance(adServiceProvider.get());
  }

  public static AdCostsUseCase_Factory create(Provider<AdService> adServiceProvider) {
    return new AdCostsUseCase_Factory(adServiceProvider);
  }

  public static AdCostsUseCase newInstance(AdService adService) {
    return new AdCostsUseCase(adService);
  }
}
