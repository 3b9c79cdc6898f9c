/*
 * Builds FormattedAdCostsUseCaseImpl for Dagger from four providers: flag control, ad service, the
 * ad-costs use case and the price formatter. create only wraps the providers without resolving any
 * of them. get resolves each provider per call, in that order, and passes the results to
 * newInstance, so a provider that throws fails only once get runs.
 */
package com.norravia.delivery.checkout.adpage.presentation;

import com.norravia.delivery.checkout.adpage.data.AdService;
import com.norravia.delivery.flagcontrol.FlagControl;
import com.norravia.delivery.sectionflow.domain.PriceFormatterImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FormattedAdCostsUseCaseImpl_Factory implements Factory<FormattedAdCostsUseCaseImpl> {
  private final Provider<FlagControl> flagControlProvider;

  private final Provider<AdService> adServiceProvider;

  /**
   * AdCostsUseCase also takes an AdService through its own factory. Whether it shares the instance
   * passed here depends on how the AdService binding is scoped.
   */
  private final Provider<AdCostsUseCase> adCostsUseCaseProvider;

  private final Provider<PriceFormatterImpl> priceFormatterProvider;

  public FormattedAdCostsUseCaseImpl_Factory(Provider<FlagControl> flagControlProvider,
      Provider<AdService> adServiceProvider, Provider<AdCostsUseCase> adCostsUseCaseProvider,
      Provider<PriceFormatterImpl> priceFormatterProvider) {
    this.flagControlProvider = flagControlProvider;
    this.adServiceProvider = adServiceProvider;
    this.adCostsUseCaseProvider = adCostsUseCaseProvider;
    this.priceFormatterProvider = priceFormatterProvider;
  }

  @Override
  public FormattedAdCostsUseCaseImpl get() {
    // Each call produces a new use case, and nothing is kept between calls.
    return newInstance(flagControlProvider.get(), adServiceProvider.get(), adCostsUseCaseProvider.get(), priceFormatterProvider.get());
  }

  public static FormattedAdCostsUseCaseImpl_Factory create(
      Provider<FlagControl> flagControlProvider, Provider<AdService> adServiceProvider,
      Provider<AdCostsUseCase> adCostsUseCaseProvider,
      Provider<PriceFormatterImpl> priceFormatterProvider) {
    return new FormattedAdCostsUseCaseImpl_Factory(flagControlProvider, adServiceProvider, adCostsUseCaseProvider, priceFormatterProvider);
  }

  /**
   * Direct construction path for callers that hold all four dependencies. The argument order
   * follows the constructor.
   */
  public static FormattedAdCostsUseCaseImpl newInstance(FlagControl flagControl,
      AdService adService, AdCostsUseCase adCostsUseCase, PriceFormatterImpl priceFormatter) {
    return new FormattedAdCostsUseCaseImpl(flagControl, adService, adCostsUseCase, priceFormatter);
  }
}
