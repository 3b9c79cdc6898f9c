/*
 * Supplies the CostResponseMapper binding by passing a PriceFormatter to
 * providesCostResponseMapper on InputPageModule's Companion object. get resolves the formatter
 * from its provider on each call. The static providesCostResponseMapper makes the module call and
 * null-checks the result, so code that already holds a PriceFormatter can use it without a
 * provider.
 */
package com.norravia.delivery.checkout.inputpage;

import com.norravia.delivery.checkout.PriceFormatter;
import com.norravia.delivery.sectionflow.data.CostResponseMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class InputPageModule_Companion_ProvidesCostResponseMapperFactory implements Factory<CostResponseMapper> {
  private final Provider<PriceFormatter> priceFormatterProvider;

  public InputPageModule_Companion_ProvidesCostResponseMapperFactory(
      Provider<PriceFormatter> priceFormatterProvider) {
    this.priceFormatterProvider = priceFormatterProvider;
  }

  @Override
  public CostResponseMapper get() {
    return providesCostResponseMapper(priceFormatterProvider.get());
  }

  public static InputPageModule_Companion_ProvidesCostResponseMapperFactory create(
      Provider<PriceFormatter> priceFormatterProvider) {
    return new InputPageModule_Companion_ProvidesCostResponseMapperFactory(priceFormatterProvider);
  }

  public static CostResponseMapper providesCostResponseMapper(PriceFormatter priceFormatter) {
    // If the Companion method returns a null mapper, checkNotNullFromProvides throws
    // NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(InputPageModule.Companion.providesCostResponseMapper(priceFormatter));
  }
}
