/*
 * Builds ServicesBookingConfig objects for Dagger from three providers: a staging flag, a country
 * code and a language. The constructor only stores the providers. Each get call reads all three
 * afresh and passes them to newInstance, so every config reflects what the providers return at
 * that moment.
 */
package com.syletia.services.booking.common.impl.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata()
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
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
    // Unboxing the Boolean from isStagingProvider into the boolean parameter throws
    // NullPointerException if that provider returns null. The two string values pass through
    // without any check.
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
