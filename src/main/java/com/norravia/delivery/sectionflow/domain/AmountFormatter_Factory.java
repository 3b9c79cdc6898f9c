/*
 * Builds AmountFormatter objects for injection from a Locale supplied by a Provider. get() asks
 * the provider for the locale on each call and passes it to newInstance, which constructs a new
 * AmountFormatter each time. The static create() and newInstance let callers build the factory, or
 * the formatter directly, without an existing factory instance.
 */
package com.norravia.delivery.sectionflow.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Locale;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AmountFormatter_Factory implements Factory<AmountFormatter> {
  private final Provider<Locale> localeProvider;

  public AmountFormatter_Factory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public AmountFormatter get() {
    return newInstance(localeProvider.get());
  }

  public static AmountFormatter_Factory create(Provider<Locale> localeProvider) {
    return new AmountFormatter_Factory(localeProvider);
  }

  public static AmountFormatter newInstance(Locale locale) {
    return new AmountFormatter(locale);
  }
}
