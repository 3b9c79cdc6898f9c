/*
 * Creates PriceSummaryMapper objects, each wrapping a CostResponseMapper taken from the stored
 * provider. get() fetches the dependency from that provider on every call and builds a new mapper,
 * while newInstance() lets a caller pass a CostResponseMapper directly.
 */
package com.norravia.delivery.sellerconfirmation.summary.price;

import com.norravia.delivery.sectionflow.data.CostResponseMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PriceSummaryMapper_Factory implements Factory<PriceSummaryMapper> {
  private final Provider<CostResponseMapper> costResponseMapperProvider;

  public PriceSummaryMapper_Factory(Provider<CostResponseMapper> costResponseMapperProvider) {
    this.costResponseMapperProvider = costResponseMapperProvider;
  }

  @Override
  public PriceSummaryMapper get() {
    // Nothing is cached here: two get() calls give two distinct mappers, though they share one
    // CostResponseMapper if the provider returns the same instance.
    return newInstance(costResponseMapperProvider.get());
  }

  public static PriceSummaryMapper_Factory create(
      Provider<CostResponseMapper> costResponseMapperProvider) {
    return new PriceSummaryMapper_Factory(costResponseMapperProvider);
  }

  public static PriceSummaryMapper newInstance(CostResponseMapper costResponseMapper) {
    return new PriceSummaryMapper(costResponseMapper);
  }
}
