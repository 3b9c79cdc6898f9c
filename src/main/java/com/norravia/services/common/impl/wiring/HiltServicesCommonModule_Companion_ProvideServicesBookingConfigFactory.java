/*
 * Exposes the provideServicesBookingConfig method of HiltServicesCommonModule's Companion as a
 * Dagger factory for ServicesApiConfig. Through create, the component stores providers for a
 * staging flag, a Country and a language string. Each get reads all three in that order and routes
 * them through the static provideServicesBookingConfig, which calls the module method and rejects
 * a null result. The module method, not a constructor, decides how the config is built.
 */
package com.norravia.services.common.impl.wiring;

import com.norravia.common.core.Country;
import com.norravia.services.common.impl.network.ServicesApiConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class HiltServicesCommonModule_Companion_ProvideServicesBookingConfigFactory implements Factory<ServicesApiConfig> {
  private final Provider<Boolean> isStagingProvider;

  private final Provider<Country> countryProvider;

  private final Provider<String> languageProvider;

  public HiltServicesCommonModule_Companion_ProvideServicesBookingConfigFactory(
      Provider<Boolean> isStagingProvider, Provider<Country> countryProvider,
      Provider<String> languageProvider) {
    this.isStagingProvider = isStagingProvider;
    this.countryProvider = countryProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public ServicesApiConfig get() {
    return provideServicesBookingConfig(isStagingProvider.get(), countryProvider.get(), languageProvider.get());
  }

  public static HiltServicesCommonModule_Companion_ProvideServicesBookingConfigFactory create(
      Provider<Boolean> isStagingProvider, Provider<Country> countryProvider,
      Provider<String> languageProvider) {
    return new HiltServicesCommonModule_Companion_ProvideServicesBookingConfigFactory(isStagingProvider, countryProvider, languageProvider);
  }

  public static ServicesApiConfig provideServicesBookingConfig(boolean isStaging, Country country,
      String language) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null config never reaches code that injects it.
    return Preconditions.checkNotNullFromProvides(HiltServicesCommonModule.Companion.provideServicesBookingConfig(isStaging, country, language));
  }
}
