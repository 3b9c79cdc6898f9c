/*
 * Assembles ClaimOverviewMapper from a seller check, a price formatter and the return-status and
 * dispute-status mappers. All four providers are stored at construction and queried only inside
 * get(). Each get() call therefore builds a new mapper from whatever the providers return at that
 * moment. create() builds the factory, while newInstance() calls the constructor directly with
 * ready dependencies.
 */
package com.norravia.delivery.returns.ui.mapper;

import com.norravia.delivery.domain.useCase.FormatPrice;
import com.norravia.delivery.returns.domain.usecase.IsSellerUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClaimOverviewMapper_Factory implements Factory<ClaimOverviewMapper> {
  private final Provider<IsSellerUseCase> isSellerProvider;

  private final Provider<FormatPrice> formatPriceProvider;

  private final Provider<ReturnStatusMapper> returnStatusMapperProvider;

  private final Provider<DisputeStatusMapper> disputeStatusMapperProvider;

  public ClaimOverviewMapper_Factory(Provider<IsSellerUseCase> isSellerProvider,
      Provider<FormatPrice> formatPriceProvider,
      Provider<ReturnStatusMapper> returnStatusMapperProvider,
      Provider<DisputeStatusMapper> disputeStatusMapperProvider) {
    this.isSellerProvider = isSellerProvider;
    this.formatPriceProvider = formatPriceProvider;
    this.returnStatusMapperProvider = returnStatusMapperProvider;
    this.disputeStatusMapperProvider = disputeStatusMapperProvider;
  }

  @Override
  public ClaimOverviewMapper get() {
    // Arguments follow the constructor's order. Because all four types differ, a wrong order fails
    // to compile rather than silently swapping dependencies.
    return newInstance(isSellerProvider.get(), formatPriceProvider.get(), returnStatusMapperProvider.get(), disputeStatusMapperProvider.get());
  }

  public static ClaimOverviewMapper_Factory create(
      Provider<IsSellerUseCase> isSellerProvider, Provider<FormatPrice> formatPriceProvider,
      Provider<ReturnStatusMapper> returnStatusMapperProvider,
      Provider<DisputeStatusMapper> disputeStatusMapperProvider) {
    return new ClaimOverviewMapper_Factory(isSellerProvider, formatPriceProvider, returnStatusMapperProvider, disputeStatusMapperProvider);
  }

  public static ClaimOverviewMapper newInstance(IsSellerUseCase isSeller, FormatPrice formatPrice,
      ReturnStatusMapper returnStatusMapper, DisputeStatusMapper disputeStatusMapper) {
    return new ClaimOverviewMapper(isSeller, formatPrice, returnStatusMapper, disputeStatusMapper);
  }
}
