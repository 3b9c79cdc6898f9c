/*
 * Supplies CurrencyFormatter objects built from a String-to-String map that a Provider hands over
 * on each get() call. get() always delegates to newInstance, which calls the constructor directly,
 * so every call yields a new formatter.
 */
package com.norravia.delivery.sectionflow.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CurrencyFormatter_Factory implements Factory<CurrencyFormatter> {
  private final Provider<Map<String, String>> currencyMapProvider;

  public CurrencyFormatter_Factory(Provider<Map<String, String>> currencyMapProvider) {
    this.currencyMapProvider = currencyMapProvider;
  }

  @Override
  public CurrencyFormatter get() {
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
