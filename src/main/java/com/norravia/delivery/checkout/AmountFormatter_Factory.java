/*
 * Supplies AmountFormatter instances to the dependency graph from a Locale provider. The graph
 * keeps the factory returned by create and calls get whenever it needs a formatter.
 */
package com.norravia.delivery.checkout;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Locale;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AmountFormatter_Factory implements Factory<AmountFormatter> {
  private final Provider<Locale> localeProvider;

  public AmountFormatter_Factory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public AmountFormatter get() {
    // The Locale is read from the provider on each call rather than at construction, and every
    // call builds a new formatter.
    return newInstance(localeProvider.get());
  }

  public static AmountFormatter_Factory create(Provider<Locale> localeProvider) {
    return new AmountFormatter_Factory(localeProvider);
  }

  public static AmountFormatter newInstance(Locale locale) {
    return new AmountFormatter(locale);
  }
}
