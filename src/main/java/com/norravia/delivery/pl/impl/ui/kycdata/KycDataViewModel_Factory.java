/*
 * Builds KycDataViewModel instances from a MarketplaceApi and an Optional
 * UnifiedOverviewKycStatusProvider. The two Providers are stored at construction; get() pulls one
 * value from each and forwards both to newInstance, which calls the constructor. As a result,
 * every get() call yields a new view model.
 */
package com.norravia.delivery.pl.impl.ui.kycdata;

import com.norravia.delivery.optin.kyc.UnifiedOverviewKycStatusProvider;
import com.norravia.delivery.pl.impl.data.remote.MarketplaceApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Optional;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class KycDataViewModel_Factory implements Factory<KycDataViewModel> {
  private final Provider<MarketplaceApi> marketplaceApiProvider;

  // The Provider yields an Optional, and the view model receives it unchanged, whether it is empty
  // or not.
  private final Provider<Optional<UnifiedOverviewKycStatusProvider>> unifiedKycStatusProvider;

  public KycDataViewModel_Factory(Provider<MarketplaceApi> marketplaceApiProvider,
      Provider<Optional<UnifiedOverviewKycStatusProvider>> unifiedKycStatusProvider) {
    this.marketplaceApiProvider = marketplaceApiProvider;
    this.unifiedKycStatusProvider = unifiedKycStatusProvider;
  }

  @Override
  public KycDataViewModel get() {
    return newInstance(marketplaceApiProvider.get(), unifiedKycStatusProvider.get());
  }

  public static KycDataViewModel_Factory create(Provider<MarketplaceApi> marketplaceApiProvider,
      Provider<Optional<UnifiedOverviewKycStatusProvider>> unifiedKycStatusProvider) {
    return new KycDataViewModel_Factory(marketplaceApiProvider, unifiedKycStatusProvider);
  }

  // Static, so code holding plain values instead of Providers can build the view model; the
  // argument order must match the KycDataViewModel constructor.
  public static KycDataViewModel newInstance(MarketplaceApi marketplaceApi,
      Optional<UnifiedOverviewKycStatusProvider> unifiedKycStatusProvider) {
    return new KycDataViewModel(marketplaceApi, unifiedKycStatusProvider);
  }
}
