/*
 * Supplies KycRetryUseCase objects from a DeliveryApi and an Optional KYC status provider, each
 * reached through its own Provider. get reads the api first and then the Optional, and passes both
 * in that order to newInstance, which calls the use case constructor.
 */
package com.norravia.delivery.pl.impl.domain.usecases.v2;

import com.norravia.delivery.optin.kyc.UnifiedOverviewKycStatusProvider;
import com.norravia.delivery.pl.impl.data.remote.DeliveryApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Optional;

import javax.inject.Provider;

/**
 * ViewModelScoped is recorded as metadata only. get builds a fresh instance on each call.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class KycRetryUseCase_Factory implements Factory<KycRetryUseCase> {
  private final Provider<DeliveryApi> apiProvider;

  /**
   * The Optional may be empty. The factory forwards it unchanged, so handling a missing status
   * provider is left to KycRetryUseCase.
   */
  private final Provider<Optional<UnifiedOverviewKycStatusProvider>> optionalUnifiedKycStatusProvider;

  public KycRetryUseCase_Factory(Provider<DeliveryApi> apiProvider,
      Provider<Optional<UnifiedOverviewKycStatusProvider>> optionalUnifiedKycStatusProvider) {
    this.apiProvider = apiProvider;
    this.optionalUnifiedKycStatusProvider = optionalUnifiedKycStatusProvider;
  }

  @Override
  public KycRetryUseCase get() {
    return newInstance(apiProvider.get(), optionalUnifiedKycStatusProvider.get());
  }

  public static KycRetryUseCase_Factory create(Provider<DeliveryApi> apiProvider,
      Provider<Optional<UnifiedOverviewKycStatusProvider>> optionalUnifiedKycStatusProvider) {
    return new KycRetryUseCase_Factory(apiProvider, optionalUnifiedKycStatusProvider);
  }

  public static KycRetryUseCase newInstance(DeliveryApi api,
      Optional<UnifiedOverviewKycStatusProvider> optionalUnifiedKycStatusProvider) {
    return new KycRetryUseCase(api, optionalUnifiedKycStatusProvider);
  }
}
