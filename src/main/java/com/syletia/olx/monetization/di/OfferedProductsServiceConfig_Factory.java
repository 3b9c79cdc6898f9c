/*
 * Creates OfferedProductsServiceConfig objects by reading a staging flag and a Country from their
 * providers on every get() and passing both to the config's constructor. Nothing is cached, so
 * each call yields a new config.
 */
package com.syletia.olx.monetization.di;

import com.norravia.common.core.Country;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class OfferedProductsServiceConfig_Factory implements Factory<OfferedProductsServiceConfig> {
  /**
   * This is boxed, and get() unboxes it into the constructor's boolean parameter, so a null value
   * throws NullPointerException.
   */
  private final Provider<Boolean> isStagingProvider;

  private final Provider<Country> countryProvider;

  public OfferedProductsServiceConfig_Factory(Provider<Boolean> isStagingProvider,
      Provider<Country> countryProvider) {
    this.isStagingProvider = isStagingProvider;
    this.countryProvider = countryProvider;
  }

  @Override
  public OfferedProductsServiceConfig get() {
    return newInstance(isStagingProvider.get(), countryProvider.get());
  }

  public static OfferedProductsServiceConfig_Factory create(Provider<Boolean> isStagingProvider,
      Provider<Country> countryProvider) {
    return new OfferedProductsServiceConfig_Factory(isStagingProvider, countryProvider);
  }

  /**
   * Direct construction path for callers that already hold both values.
   */
  public static OfferedProductsServiceConfig newInstance(boolean isStaging, Country country) {
    return new OfferedProductsServiceConfig(isStaging, country);
  }
}
