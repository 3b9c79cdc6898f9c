/*
 * Supplies CurrencyFormatter instances to the dependency graph from a provider of a
 * String-to-String map. get pulls the map and hands it to newInstance, which calls the
 * constructor.
 */
package com.norravia.delivery.checkout;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CurrencyFormatter_Factory implements Factory<CurrencyFormatter> {
  private final Provider<Map<String, String>> currencyMapProvider;

  public CurrencyFormatter_Factory(Provider<Map<String, String>> currencyMapProvider) {
    this.currencyMapProvider = currencyMapProvider;
  }

  @Override
  public CurrencyFormatter get() {
    // The map is fetched on every call and each call constructs a separate formatter, so this
    // factory keeps no instance between calls.
    return newInstance(currencyMapProvider.get());
  }

  public static CurrencyFormatter_Factory create(
      Provider<Map<String, String>> currencyMapProvider) {
    return new CurrencyFormatter_Factory(currencyMapProvider);
  }

  public static CurrencyFormatter newInstance(Map<String, String> currencyMap) {
    return new CurrencyFormatter(currencyMap);
  }
}
