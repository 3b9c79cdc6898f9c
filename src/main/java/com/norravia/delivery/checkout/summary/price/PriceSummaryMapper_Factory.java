/*
 * Creates PriceSummaryMapper objects for Dagger using a CostResponseMapper provider, which the
 * constructor or create() stores. get() resolves that provider and hands the result to
 * newInstance(), which calls the mapper's constructor.
 */
package com.norravia.delivery.checkout.summary.price;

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
    // Builds a separate PriceSummaryMapper on every call; this factory caches neither the mapper
    // nor the resolved CostResponseMapper.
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
