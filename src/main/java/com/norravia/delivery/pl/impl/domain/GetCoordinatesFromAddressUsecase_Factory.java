/*
 * Builds GetCoordinatesFromAddressUsecase objects from a Context and a Locale, each held behind a
 * Provider. get reads both providers again on every call and hands the values to newInstance,
 * which is the one place the use case constructor is called.
 */
package com.norravia.delivery.pl.impl.domain;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Locale;

import javax.inject.Provider;

/**
 * Empty scope metadata means each get call builds a new instance. The Context must come from the
 * binding qualified as ApplicationContext.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class GetCoordinatesFromAddressUsecase_Factory implements Factory<GetCoordinatesFromAddressUsecase> {
  private final Provider<Context> contextProvider;

  private final Provider<Locale> localeProvider;

  public GetCoordinatesFromAddressUsecase_Factory(Provider<Context> contextProvider,
      Provider<Locale> localeProvider) {
    this.contextProvider = contextProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public GetCoordinatesFromAddressUsecase get() {
    return newInstance(contextProvider.get(), localeProvider.get());
  }

  public static GetCoordinatesFromAddressUsecase_Factory create(
      Provider<Context> contextProvider, Provider<Locale> localeProvider) {
    return new GetCoordinatesFromAddressUsecase_Factory(contextProvider, localeProvider);
  }

  public static GetCoordinatesFromAddressUsecase newInstance(Context context, Locale locale) {
    return new GetCoordinatesFromAddressUsecase(context, locale);
  }
}
