/*
 * Builds ServicesApiConfig values from three providers: a staging flag, a Country and a language
 * string. get reads each provider once per call, in that order, and passes the values to
 * newInstance, which calls the config constructor.
 */
package com.norravia.services.common.impl.network;

import com.norravia.common.core.Country;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ServicesApiConfig_Factory implements Factory<ServicesApiConfig> {
  private final Provider<Boolean> isStagingProvider;

  private final Provider<Country> countryProvider;

  private final Provider<String> languageProvider;

  public ServicesApiConfig_Factory(Provider<Boolean> isStagingProvider,
      Provider<Country> countryProvider, Provider<String> languageProvider) {
    this.isStagingProvider = isStagingProvider;
    this.countryProvider = countryProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public ServicesApiConfig get() {
    // isStagingProvider.get() returns a Boolean that is unboxed into newInstance's boolean
    // parameter, so a provider that yields null throws a NullPointerException here.
    return newInstance(isStagingProvider.get(), countryProvider.get(), languageProvider.get());
  }

  public static ServicesApiConfig_Factory create(Provider<Boolean> isStagingProvider,
      Provider<Country> countryProvider, Provider<String> languageProvider) {
    return new ServicesApiConfig_Factory(isStagingProvider, countryProvider, languageProvider);
  }

  public static ServicesApiConfig newInstance(boolean isStaging, Country country, String language) {
    return new ServicesApiConfig(isStaging, country, language);
  }
}
