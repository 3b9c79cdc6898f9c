/*
 * Builds BusinessDataMapper objects for Dagger from two providers stored at construction. The
 * Country provider is resolved on each get call, while the Boolean provider, which carries a
 * javax.inject.Named qualifier, is passed to the mapper unresolved.
 */
package com.norravia.useraccounts.profile.data.repository.mapper;

import com.norravia.common.core.Country;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class BusinessDataMapper_Factory implements Factory<BusinessDataMapper> {
  private final Provider<Country> countryProvider;

  private final Provider<Boolean> verificationEnabledProvider;

  public BusinessDataMapper_Factory(Provider<Country> countryProvider,
      Provider<Boolean> verificationEnabledProvider) {
    this.countryProvider = countryProvider;
    this.verificationEnabledProvider = verificationEnabledProvider;
  }

  @Override
  public BusinessDataMapper get() {
    // Only countryProvider is called here. verificationEnabledProvider is handed over as a
    // Provider, so no Boolean is read when the mapper is created.
    return newInstance(countryProvider.get(), verificationEnabledProvider);
  }

  public static BusinessDataMapper_Factory create(Provider<Country> countryProvider,
      Provider<Boolean> verificationEnabledProvider) {
    // Unlike the argument-free factories, create makes a new factory on every call instead of
    // returning a shared one.
    return new BusinessDataMapper_Factory(countryProvider, verificationEnabledProvider);
  }

  public static BusinessDataMapper newInstance(Country country,
      Provider<Boolean> verificationEnabled) {
    return new BusinessDataMapper(country, verificationEnabled);
  }
}
