/*
 * Builds AdPageViewModelImpl for Dagger from five providers: ad service, price formatter, flag
 * control, a URL and the ad-costs use case. The constructor only stores the providers. get
 * resolves all five and forwards them to newInstance, and create is the static way to obtain the
 * factory from providers. The Named qualifier metadata records that at least one constructor input
 * is a qualified binding.
 */
package com.norravia.delivery.checkout.adpage.presentation;

import com.norravia.delivery.checkout.adpage.data.AdService;
import com.norravia.delivery.flagcontrol.FlagControl;
import com.norravia.delivery.sectionflow.domain.PriceFormatterImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.net.URL;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class AdPageViewModelImpl_Factory implements Factory<AdPageViewModelImpl> {
  private final Provider<AdService> adServiceProvider;

  private final Provider<PriceFormatterImpl> priceFormatterProvider;

  private final Provider<FlagControl> flagControlProvider;

  /**
   * This URL is resolved once per get, so each view model keeps whatever value the provider
   * returned when that view model was built.
   */
  private final Provider<URL> fallbackUrlProvider;

  private final Provider<AdCostsUseCase> adCostsUseCaseProvider;

  public AdPageViewModelImpl_Factory(Provider<AdService> adServiceProvider,
      Provider<PriceFormatterImpl> priceFormatterProvider,
      Provider<FlagControl> flagControlProvider, Provider<URL> fallbackUrlProvider,
      Provider<AdCostsUseCase> adCostsUseCaseProvider) {
    this.adServiceProvider = adServiceProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.flagControlProvider = flagControlProvider;
    this.fallbackUrlProvider = fallbackUrlProvider;
    this.adCostsUseCaseProvider = adCostsUseCaseProvider;
  }

  @Override
  public AdPageViewModelImpl get() {
    // The providers are resolved in constructor order on each call. Each get therefore builds a
    // fresh view model, with freshly resolved dependencies unless the providers themselves are
    // scoped.
    return newInstance(adServiceProvider.get(), priceFormatterProvider.get(), flagControlProvider.get(), fallbackUrlProvider.get(), adCostsUseCaseProvider.get());
  }

  public static AdPageViewModelImpl_Factory create(Provider<AdService> adServiceProvider,
      Provider<PriceFormatterImpl> priceFormatterProvider,
      Provider<FlagControl> flagControlProvider, Provider<URL> fallbackUrlProvider,
      Provider<AdCostsUseCase> adCostsUseCaseProvider) {
    return new AdPageViewModelImpl_Factory(adServiceProvider, priceFormatterProvider, flagControlProvider, fallbackUrlProvider, adCostsUseCaseProvider);
  }

  /**
   * Static path for callers that already hold all five dependencies. The argument order must match
   * the AdPageViewModelImpl constructor.
   */
  public static AdPageViewModelImpl newInstance(AdService adService,
      PriceFormatterImpl priceFormatter, FlagControl flagControl, URL fallbackUrl,
      AdCostsUseCase adCostsUseCase) {
    return new AdPageViewModelImpl(adService, priceFormatter, flagControl, fallbackUrl, adCostsUseCase);
  }
}
