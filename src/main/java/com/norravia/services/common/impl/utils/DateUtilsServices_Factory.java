/*
 * Builds DateUtilsServices from a provider of Locale. Each get call reads the locale afresh and
 * passes it to newInstance, and under the Singleton scope metadata the component decides how often
 * get actually runs.
 */
package com.norravia.services.common.impl.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Locale;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DateUtilsServices_Factory implements Factory<DateUtilsServices> {
  private final Provider<Locale> localeProvider;

  public DateUtilsServices_Factory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public DateUtilsServices get() {
    return newInstance(localeProvider.get());
  }

  public static DateUtilsServices_Factory create(Provider<Locale> localeProvider) {
    return new DateUtilsServices_Factory(localeProvider);
  }

  /**
   * newInstance adds no check of its own: whatever Locale is passed goes straight to the
   * constructor.
   */
  public static DateUtilsServices newInstance(Locale locale) {
    return new DateUtilsServices(locale);
  }
}
