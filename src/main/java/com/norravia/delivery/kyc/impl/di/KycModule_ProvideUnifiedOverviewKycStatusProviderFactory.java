/*
 * Binds the UnifiedOverviewKycStatusProvider interface by fetching a
 * UnifiedOverviewKycStatusProviderImpl from implProvider and passing it through
 * KycModule.INSTANCE.provideUnifiedOverviewKycStatusProvider, which returns the object consumers
 * receive. The factory holds only the Provider, so whether the result is reused is decided by how
 * the implementation is bound, not here.
 */
package com.norravia.delivery.kyc.impl.di;

import com.norravia.delivery.kyc.impl.UnifiedOverviewKycStatusProviderImpl;
import com.norravia.delivery.optin.kyc.UnifiedOverviewKycStatusProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class KycModule_ProvideUnifiedOverviewKycStatusProviderFactory implements Factory<UnifiedOverviewKycStatusProvider> {
  private final Provider<UnifiedOverviewKycStatusProviderImpl> implProvider;

  public KycModule_ProvideUnifiedOverviewKycStatusProviderFactory(
      Provider<UnifiedOverviewKycStatusProviderImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public UnifiedOverviewKycStatusProvider get() {
    return provideUnifiedOverviewKycStatusProvider(implProvider.get());
  }

  public static KycModule_ProvideUnifiedOverviewKycStatusProviderFactory create(
      Provider<UnifiedOverviewKycStatusProviderImpl> implProvider) {
    return new KycModule_ProvideUnifiedOverviewKycStatusProviderFactory(implProvider);
  }

  public static UnifiedOverviewKycStatusProvider provideUnifiedOverviewKycStatusProvider(
      UnifiedOverviewKycStatusProviderImpl impl) {
    // Static, so a caller holding an already resolved impl can skip the Provider; the null check
    // throws a NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(KycModule.INSTANCE.provideUnifiedOverviewKycStatusProvider(impl));
  }
}
