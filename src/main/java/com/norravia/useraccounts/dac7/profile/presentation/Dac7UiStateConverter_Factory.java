/*
 * Supplies Dac7UiStateConverter objects to Dagger: get() takes a Locale from the held provider and
 * passes it to newInstance, which calls the converter's constructor. Each get() reads the provider
 * again, so a new converter uses whatever Locale the provider returns at that moment.
 */
package com.norravia.useraccounts.dac7.profile.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Locale;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Dac7UiStateConverter_Factory implements Factory<Dac7UiStateConverter> {
  private final Provider<Locale> localeProvider;

  public Dac7UiStateConverter_Factory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public Dac7UiStateConverter get() {
    return newInstance(localeProvider.get());
  }

  public static Dac7UiStateConverter_Factory create(Provider<Locale> localeProvider) {
    return new Dac7UiStateConverter_Factory(localeProvider);
  }

  public static Dac7UiStateConverter newInstance(Locale locale) {
    return new Dac7UiStateConverter(locale);
  }
}
