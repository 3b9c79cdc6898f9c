/*
 * Builds AvailableCountiesModelMapper objects from a single named String provider for the country
 * code. The provider is read on each get() and the result is passed to newInstance.
 */
package com.norravia.useraccounts.data.repository.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class AvailableCountiesModelMapper_Factory implements Factory<AvailableCountiesModelMapper> {
  private final Provider<String> countryCodeProvider;

  public AvailableCountiesModelMapper_Factory(Provider<String> countryCodeProvider) {
    this.countryCodeProvider = countryCodeProvider;
  }

  /**
   * The provider is read again on every call and nothing is cached. If it later returns a
   * different code, later mappers get that different code.
   */
  @Override
  public AvailableCountiesModelMapper get() {
    return newInstance(countryCodeProvider.get());
  }

  public static AvailableCountiesModelMapper_Factory create(
      Provider<String> countryCodeProvider) {
    return new AvailableCountiesModelMapper_Factory(countryCodeProvider);
  }

  public static AvailableCountiesModelMapper newInstance(String countryCode) {
    return new AvailableCountiesModelMapper(countryCode);
  }
}
