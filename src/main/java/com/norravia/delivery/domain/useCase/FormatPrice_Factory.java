/*
 * Builds FormatPrice for Dagger from a Locale, read through the Provider passed to create() or the
 * constructor.
 */
package com.norravia.delivery.domain.useCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Locale;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FormatPrice_Factory implements Factory<FormatPrice> {
  private final Provider<Locale> localeProvider;

  public FormatPrice_Factory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public FormatPrice get() {
    // The Locale is fetched again on each get(), so every FormatPrice receives whatever the
    // provider returns at that moment rather than a value captured when the factory was made.
    return newInstance(localeProvider.get());
  }

  public static FormatPrice_Factory create(Provider<Locale> localeProvider) {
    return new FormatPrice_Factory(localeProvider);
  }

  public static FormatPrice newInstance(Locale locale) {
    return new FormatPrice(locale);
  }
}
