/*
 * Builds FormatPriceUseCase instances for Dagger from a NumberFormat and a String-to-String map.
 * get() asks each of the two providers held since construction for a value and passes both to
 * newInstance, which calls the use case constructor. create only wraps the providers, while
 * newInstance lets a caller that already holds the values skip providers.
 */
package com.norravia.delivery.returns.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.text.NumberFormat;
import java.util.Map;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FormatPriceUseCase_Factory implements Factory<FormatPriceUseCase> {
  private final Provider<NumberFormat> numberFormatProvider;

  private final Provider<Map<String, String>> currencyMapProvider;

  public FormatPriceUseCase_Factory(Provider<NumberFormat> numberFormatProvider,
      Provider<Map<String, String>> currencyMapProvider) {
    this.numberFormatProvider = numberFormatProvider;
    this.currencyMapProvider = currencyMapProvider;
  }

  @Override
  public FormatPriceUseCase get() {
    // Both providers are asked again on every call, so whether instances share one formatter and
    // one map depends on how those bindings are scoped, not on this factory.
    return newInstance(numberFormatProvider.get(), currencyMapProvider.get());
  }

  public static FormatPriceUseCase_Factory create(
      Provider<NumberFormat> numberFormatProvider,
      Provider<Map<String, String>> currencyMapProvider) {
    return new FormatPriceUseCase_Factory(numberFormatProvider, currencyMapProvider);
  }

  public static FormatPriceUseCase newInstance(NumberFormat numberFormat, Map<String, String> currencyMap) {
    return new FormatPriceUseCase(numberFormat, currencyMap);
  }
}
