/*
 * Creates ServicesBookingConfig values from a staging flag, a country code and a language, each
 * read from its own provider. get resolves the three providers in that order and forwards them to
 * newInstance, which calls the constructor, while create only stores the providers.
 */
package com.syletia.services.impl.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ServicesBookingConfig_Factory implements Factory<ServicesBookingConfig> {
  private final Provider<Boolean> isStagingProvider;

  private final Provider<String> countryCodeProvider;

  private final Provider<String> languageProvider;

  public ServicesBookingConfig_Factory(Provider<Boolean> isStagingProvider,
      Provider<String> countryCodeProvider, Provider<String> languageProvider) {
    this.isStagingProvider = isStagingProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public ServicesBookingConfig get() {
    // A null from isStagingProvider fails on unboxing to boolean with NullPointerException, while
    // the two String values are forwarded exactly as returned, null included.
    return newInstance(isStagingProvider.get(), countryCodeProvider.get(), languageProvider.get());
  }

  public static ServicesBookingConfig_Factory create(Provider<Boolean> isStagingProvider,
      Provider<String> countryCodeProvider, Provider<String> languageProvider) {
    return new ServicesBookingConfig_Factory(isStagingProvider, countryCodeProvider, languageProvider);
  }

  public static ServicesBookingConfig newInstance(boolean isStaging, String countryCode,
      String language) {
    return new ServicesBookingConfig(isStaging, countryCode, language);
  }
}
