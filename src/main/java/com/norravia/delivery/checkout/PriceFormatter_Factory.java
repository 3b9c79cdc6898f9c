/*
 * Supplies PriceFormatter instances by combining an AmountFormatter and a CurrencyFormatter, each
 * drawn from its own provider. create wires the two providers into a factory for the graph, and
 * get resolves both and passes them to newInstance. newInstance alone can build a formatter from
 * objects already at hand.
 */
package com.norravia.delivery.checkout;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class PriceFormatter_Factory implements Factory<PriceFormatter> {
  private final Provider<AmountFormatter> amountFormatterProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  public PriceFormatter_Factory(Provider<AmountFormatter> amountFormatterProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider) {
    this.amountFormatterProvider = amountFormatterProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
  }

  @Override
  public PriceFormatter get() {
    // Java evaluates arguments left to right, so the amount provider runs before the currency
    // provider; if the amount provider throws, the currency provider is never called.
    return newInstance(amountFormatterProvider.get(), currencyFormatterProvider.get());
  }

  public static PriceFormatter_Factory create(Provider<AmountFormatter> amountFormatterProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider) {
    return new PriceFormatter_Factory(amountFormatterProvider, currencyFormatterProvider);
  }

  public static PriceFormatter newInstance(AmountFormatter amountFormatter,
      CurrencyFormatter currencyFormatter) {
    return new PriceFormatter(amountFormatter, currencyFormatter);
  }
}
