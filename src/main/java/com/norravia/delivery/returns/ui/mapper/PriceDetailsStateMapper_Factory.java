/*
 * Builds PriceDetailsStateMapper from a price formatter and an experiment helper. create() wraps
 * the two providers without resolving them. get() pulls both values on every call and hands them
 * to newInstance, which only calls the constructor.
 */
package com.norravia.delivery.returns.ui.mapper;

import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.delivery.domain.useCase.FormatPrice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PriceDetailsStateMapper_Factory implements Factory<PriceDetailsStateMapper> {
  private final Provider<FormatPrice> formatPriceProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  public PriceDetailsStateMapper_Factory(Provider<FormatPrice> formatPriceProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    this.formatPriceProvider = formatPriceProvider;
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public PriceDetailsStateMapper get() {
    // The formatter is resolved before the experiment helper, matching the constructor's parameter
    // order. This factory caches nothing, so each call returns a new mapper.
    return newInstance(formatPriceProvider.get(), experimentHelperProvider.get());
  }

  public static PriceDetailsStateMapper_Factory create(Provider<FormatPrice> formatPriceProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new PriceDetailsStateMapper_Factory(formatPriceProvider, experimentHelperProvider);
  }

  public static PriceDetailsStateMapper newInstance(FormatPrice formatPrice,
      ExperimentHelper experimentHelper) {
    return new PriceDetailsStateMapper(formatPrice, experimentHelper);
  }
}
