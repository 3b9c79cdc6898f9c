/*
 * Creates TransactionToPriceWidgetItemsMapper objects from five providers: a NumberFormat, a
 * Locale, a String-to-String map, a Context and an ExperimentHelper. get() resolves each provider
 * and passes the values in a fixed order to newInstance, which calls the mapper's constructor.
 * create() only wraps the providers in a new factory. The qualifier metadata shows that some of
 * these bindings are qualified with javax.inject.Named or ApplicationContext. The providers passed
 * in must already be those qualified bindings, because this class does no lookup of its own.
 */
package com.norravia.delivery.pl.impl.ui.pricewidget;

import android.content.Context;

import com.norravia.common.core.helpers.ExperimentHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Map;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata({
    "javax.inject.Named",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "TODO_REMOVE_ME"
})
public final class TransactionToPriceWidgetItemsMapper_Factory implements Factory<TransactionToPriceWidgetItemsMapper> {
  private final Provider<NumberFormat> numberFormatProvider;

  private final Provider<Locale> localeProvider;

  // Holds the map binding keyed and valued by String. Its entries come from whatever binding
  // supplies it and are never read here.
  private final Provider<Map<String, String>> currencyMapProvider;

  // The Context is passed through unchanged to the mapper's constructor.
  private final Provider<Context> contextProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  public TransactionToPriceWidgetItemsMapper_Factory(Provider<NumberFormat> numberFormatProvider,
      Provider<Locale> localeProvider, Provider<Map<String, String>> currencyMapProvider,
      Provider<Context> contextProvider, Provider<ExperimentHelper> experimentHelperProvider) {
    this.numberFormatProvider = numberFormatProvider;
    this.localeProvider = localeProvider;
    this.currencyMapProvider = currencyMapProvider;
    this.contextProvider = contextProvider;
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public TransactionToPriceWidgetItemsMapper get() {
    // Every provider is called on each invocation, so each get() returns a new mapper. If any
    // provider throws, no mapper is built.
    return newInstance(numberFormatProvider.get(), localeProvider.get(), currencyMapProvider.get(), contextProvider.get(), experimentHelperProvider.get());
  }

  public static TransactionToPriceWidgetItemsMapper_Factory create(
      Provider<NumberFormat> numberFormatProvider, Provider<Locale> localeProvider,
      Provider<Map<String, String>> currencyMapProvider, Provider<Context> contextProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new TransactionToPriceWidgetItemsMapper_Factory(numberFormatProvider, localeProvider, currencyMapProvider, contextProvider, experimentHelperProvider);
  }

  // The parameter order is number format, locale, currency map, context, then experiment helper.
  // Because the method is static, callers that hold these five values can build the mapper without
  // this factory.
  public static TransactionToPriceWidgetItemsMapper newInstance(NumberFormat numberFormat,
      Locale locale, Map<String, String> currencyMap, Context context,
      ExperimentHelper experimentHelper) {
    return new TransactionToPriceWidgetItemsMapper(numberFormat, locale, currencyMap, context, experimentHelper);
  }
}
