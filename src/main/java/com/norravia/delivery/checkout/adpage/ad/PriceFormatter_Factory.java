/*
 * Builds PriceFormatter for Dagger from a Locale provider and a provider of a String-to-String
 * map. Each get call resolves both providers and hands the values, locale first, to the
 * constructor through newInstance, so the factory keeps no state beyond the two providers.
 */
package com.norravia.delivery.checkout.adpage.ad;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Locale;
import java.util.Map;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class PriceFormatter_Factory implements Factory<PriceFormatter> {
  private final Provider<Locale> localeProvider;

  private final Provider<Map<String, String>> currencyMapProvider;

  public PriceFormatter_Factory(Provider<Locale> localeProvider,
      Provider<Map<String, String>> currencyMapProvider) {
    this.localeProvider = localeProvider;
    this.currencyMapProvider = currencyMapProvider;
  }

  @Override
  public PriceFormatter get() {
    return newInstance(localeProvider.get(), currencyMapProvider.get());
  }

  public static PriceFormatter_Factory create(Provider<Locale> localeProvider,
      Provider<Map<String, String>> currencyMapProvider) {
    return new PriceFormatter_Factory(localeProvider, currencyMapProvider);
  }

  /**
   * Callers can use newInstance to build a formatter directly from chosen values, without going
   * through the providers.
   */
  public static PriceFormatter newInstance(Locale locale, Map<String, String> currencyMap) {
    return new PriceFormatter(locale, currencyMap);
  }
}
