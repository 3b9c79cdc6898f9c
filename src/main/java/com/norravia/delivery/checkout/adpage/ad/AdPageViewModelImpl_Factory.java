/*
 * Builds AdPageViewModelImpl for Dagger from three providers kept as fields: one for an AdService,
 * one for a PriceFormatter and one for a URL. Each get call asks every provider for a value and
 * passes the three, in that order, to the constructor through newInstance. The class carries
 * javax.inject.Named qualifier metadata, and create wraps any given set of providers in a new
 * factory.
 */
package com.norravia.delivery.checkout.adpage.ad;

import com.norravia.delivery.checkout.adpage.ad.data.AdService;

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

  private final Provider<PriceFormatter> priceFormatterProvider;

  private final Provider<URL> fallbackUrlProvider;

  public AdPageViewModelImpl_Factory(Provider<AdService> adServiceProvider,
      Provider<PriceFormatter> priceFormatterProvider, Provider<URL> fallbackUrlProvider) {
    this.adServiceProvider = adServiceProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.fallbackUrlProvider = fallbackUrlProvider;
  }

  @Override
  public AdPageViewModelImpl get() {
    // Providers are resolved on each call rather than at construction, so whether a dependency is
    // shared or fresh depends on the provider that was passed in.
    return newInstance(adServiceProvider.get(), priceFormatterProvider.get(), fallbackUrlProvider.get());
  }

  public static AdPageViewModelImpl_Factory create(Provider<AdService> adServiceProvider,
      Provider<PriceFormatter> priceFormatterProvider, Provider<URL> fallbackUrlProvider) {
    return new AdPageViewModelImpl_Factory(adServiceProvider, priceFormatterProvider, fallbackUrlProvider);
  }

  public static AdPageViewModelImpl newInstance(AdService adService,
      PriceFormatter priceFormatter, URL fallbackUrl) {
    return new AdPageViewModelImpl(adService, priceFormatter, fallbackUrl);
  }
}
