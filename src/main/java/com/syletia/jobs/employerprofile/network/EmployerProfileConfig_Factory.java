/*
 * Builds EmployerProfileConfig from three injected values: a staging flag, a language string and a
 * Country. The Named qualifier metadata shows that at least one of these bindings is chosen by
 * name. get reads all three providers on each call, in constructor order, and passes the values to
 * newInstance, which calls the config constructor directly.
 */
package com.syletia.jobs.employerprofile.network;

import com.norravia.common.core.Country;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class EmployerProfileConfig_Factory implements Factory<EmployerProfileConfig> {
  private final Provider<Boolean> isStagingProvider;

  private final Provider<String> languageProvider;

  private final Provider<Country> countryProvider;

  public EmployerProfileConfig_Factory(Provider<Boolean> isStagingProvider,
      Provider<String> languageProvider, Provider<Country> countryProvider) {
    this.isStagingProvider = isStagingProvider;
    this.languageProvider = languageProvider;
    this.countryProvider = countryProvider;
  }

  @Override
  public EmployerProfileConfig get() {
    // The Boolean from isStagingProvider is unboxed into the boolean parameter, so a provider that
    // returns null throws a NullPointerException here.
    return newInstance(isStagingProvider.get(), languageProvider.get(), countryProvider.get());
  }

  public static EmployerProfileConfig_Factory create(Provider<Boolean> isStagingProvider,
      Provider<String> languageProvider, Provider<Country> countryProvider) {
    return new EmployerProfileConfig_Factory(isStagingProvider, languageProvider, countryProvider);
  }

  public static EmployerProfileConfig newInstance(boolean isStaging, String language,
      Country country) {
    return new EmployerProfileConfig(isStaging, language, country);
  }
}
