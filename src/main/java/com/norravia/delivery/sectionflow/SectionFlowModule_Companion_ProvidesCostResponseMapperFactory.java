/*
 * Supplies CostResponseMapper by passing a PriceFormatterImpl to
 * SectionFlowModule.Companion.providesCostResponseMapper. The dependency is the concrete
 * PriceFormatterImpl class, so the graph must hold a binding keyed on that exact type. The mapper
 * produced here is one of the three inputs of the GetFulfillmentSectionsUsecase factory.
 */
package com.norravia.delivery.sectionflow;

import com.norravia.delivery.sectionflow.data.CostResponseMapper;
import com.norravia.delivery.sectionflow.domain.PriceFormatterImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SectionFlowModule_Companion_ProvidesCostResponseMapperFactory implements Factory<CostResponseMapper> {
  private final Provider<PriceFormatterImpl> priceFormatterProvider;

  public SectionFlowModule_Companion_ProvidesCostResponseMapperFactory(
      Provider<PriceFormatterImpl> priceFormatterProvider) {
    this.priceFormatterProvider = priceFormatterProvider;
  }

  @Override
  public CostResponseMapper get() {
    return providesCostResponseMapper(priceFormatterProvider.get());
  }

  public static SectionFlowModule_Companion_ProvidesCostResponseMapperFactory create(
      Provider<PriceFormatterImpl> priceFormatterProvider) {
    return new SectionFlowModule_Companion_ProvidesCostResponseMapperFactory(priceFormatterProvider);
  }

  public static CostResponseMapper providesCostResponseMapper(PriceFormatterImpl priceFormatter) {
    // checkNotNullFromProvides rejects a null from the module method with NullPointerException
    // before it reaches dependents.
    return Preconditions.checkNotNullFromProvides(SectionFlowModule.Companion.providesCostResponseMapper(priceFormatter));
  }
}
