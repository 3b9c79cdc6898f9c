/*
 * Builds GetCountryNameUseCase objects for Dagger from a Locale provider. get() asks the provider
 * for a Locale on every call rather than at construction, then hands it to newInstance, so each
 * call returns a new use case.
 */
package com.norravia.delivery.returns.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Locale;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCountryNameUseCase_Factory implements Factory<GetCountryNameUseCase> {
  private final Provider<Locale> localeProvider;

  public GetCountryNameUseCase_Factory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public GetCountryNameUseCase get() {
    return newInstance(localeProvider.get());
  }

  public static GetCountryNameUseCase_Factory create(Provider<Locale> localeProvider) {
    return new GetCountryNameUseCase_Factory(localeProvider);
  }

  /**
   * Direct construction path that bypasses the provider; the caller supplies the Locale.
   */
  public static GetCountryNameUseCase newInstance(Locale locale) {
    return new GetCountryNameUseCase(locale);
  }
}
