/*
 * Assembles PriceFormatterImpl from an AmountFormatter and a CurrencyFormatter, each obtained
 * through a Provider. get() pulls one of each from its provider and passes them to newInstance,
 * which constructs the formatter, so every get() call returns a new PriceFormatterImpl.
 */
package com.norravia.delivery.sectionflow.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PriceFormatterImpl_Factory implements Factory<PriceFormatterImpl> {
  private final Provider<AmountFormatter> amountFormatterProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  public PriceFormatterImpl_Factory(Provider<AmountFormatter> amountFormatterProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider) {
    this.amountFormatterProvider = amountFormatterProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
  }

  @Override
  public PriceFormatterImpl get() {
    // If both providers are unscoped, one call here fans out into three constructions: the amount
    // formatter, the currency formatter and the price formatter built on top of them.
    return newInstance(amountFormatterProvider.get(), currencyFormatterProvider.get());
  }

  public static PriceFormatterImpl_Factory create(
      Provider<AmountFormatter> amountFormatterProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider) {
    return new PriceFormatterImpl_Factory(amountFormatterProvider, currencyFormatterProvider);
  }

  public static PriceFormatterImpl newInstance(AmountFormatter amountFormatter,
      CurrencyFormatter currencyFormatter) {
    return new PriceFormatterImpl(amountFormatter, currencyFormatter);
  }
}
