/*
 * Builds ReturnUiMapper from a seller check, a price formatter and a ReturnStatusMapper. The three
 * providers are kept from construction and resolved only in get(). get() passes them to
 * newInstance and so to the constructor, so each call yields a new ReturnUiMapper. Its
 * dependencies match ClaimOverviewMapper_Factory minus the dispute-status mapper.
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
public final class ReturnUiMapper_Factory implements Factory<ReturnUiMapper> {
  private final Provider<IsSellerUseCase> isSellerProvider;

  private final Provider<FormatPrice> formatPriceProvider;

  private final Provider<ReturnStatusMapper> returnStatusMapperProvider;

  public ReturnUiMapper_Factory(Provider<IsSellerUseCase> isSellerProvider,
      Provider<FormatPrice> formatPriceProvider,
      Provider<ReturnStatusMapper> returnStatusMapperProvider) {
    this.isSellerProvider = isSellerProvider;
    this.formatPriceProvider = formatPriceProvider;
    this.returnStatusMapperProvider = returnStatusMapperProvider;
  }

  @Override
  public ReturnUiMapper get() {
    // ReturnStatusMapper comes through its provider, so the dependency graph decides whether that
    // mapper is shared between calls or built fresh.
    return newInstance(isSellerProvider.get(), formatPriceProvider.get(), returnStatusMapperProvider.get());
  }

  public static ReturnUiMapper_Factory create(Provider<IsSellerUseCase> isSellerProvider,
      Provider<FormatPrice> formatPriceProvider,
      Provider<ReturnStatusMapper> returnStatusMapperProvider) {
    return new ReturnUiMapper_Factory(isSellerProvider, formatPriceProvider, returnStatusMapperProvider);
  }

  public static ReturnUiMapper newInstance(IsSellerUseCase isSeller, FormatPrice formatPrice,
      ReturnStatusMapper returnStatusMapper) {
    return new ReturnUiMapper(isSeller, formatPrice, returnStatusMapper);
  }
}
