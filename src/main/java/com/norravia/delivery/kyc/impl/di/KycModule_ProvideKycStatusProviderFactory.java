/*
 * Produces the OptInKycStatusProvider the app receives by handing three dependencies to
 * KycModule.INSTANCE.provideKycStatusProvider: the unified KYC flag provider, the
 * OptInKycStatusProviderImpl and the UnifiedOptInKycStatusProvider. The module method decides what
 * to return from these; the factory only fetches each from its Provider and null-checks the
 * result. Both implementations are built on every get, whatever the module method then does with
 * them, so both must be resolvable in the graph.
 */
package com.norravia.delivery.kyc.impl.di;

import com.norravia.delivery.kyc.impl.UnifiedOptInKycStatusProvider;
import com.norravia.delivery.optin.kyc.OptInKycStatusProvider;
import com.norravia.delivery.optin.kyc.OptInKycStatusProviderImpl;
import com.norravia.delivery.optin.kyc.UnifiedKycFlagProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class KycModule_ProvideKycStatusProviderFactory implements Factory<OptInKycStatusProvider> {
  private final Provider<UnifiedKycFlagProvider> flagProvider;

  private final Provider<OptInKycStatusProviderImpl> optInKycStatusProviderImplProvider;

  private final Provider<UnifiedOptInKycStatusProvider> unifiedOptInKycStatusProvider;

  public KycModule_ProvideKycStatusProviderFactory(
      Provider<UnifiedKycFlagProvider> flagProvider,
      Provider<OptInKycStatusProviderImpl> optInKycStatusProviderImplProvider,
      Provider<UnifiedOptInKycStatusProvider> unifiedOptInKycStatusProvider) {
    this.flagProvider = flagProvider;
    this.optInKycStatusProviderImplProvider = optInKycStatusProviderImplProvider;
    this.unifiedOptInKycStatusProvider = unifiedOptInKycStatusProvider;
  }

  @Override
  public OptInKycStatusProvider get() {
    // Fetches the three dependencies in parameter order, flag first, then each implementation;
    // each Provider call may construct a new object if its binding is unscoped.
    return provideKycStatusProvider(flagProvider.get(), optInKycStatusProviderImplProvider.get(), unifiedOptInKycStatusProvider.get());
  }

  public static KycModule_ProvideKycStatusProviderFactory create(
      Provider<UnifiedKycFlagProvider> flagProvider,
      Provider<OptInKycStatusProviderImpl> optInKycStatusProviderImplProvider,
      Provider<UnifiedOptInKycStatusProvider> unifiedOptInKycStatusProvider) {
    return new KycModule_ProvideKycStatusProviderFactory(flagProvider, optInKycStatusProviderImplProvider, unifiedOptInKycStatusProvider);
  }

  public static OptInKycStatusProvider provideKycStatusProvider(UnifiedKycFlagProvider flagProvider,
      OptInKycStatusProviderImpl optInKycStatusProviderImpl,
      UnifiedOptInKycStatusProvider unifiedOptInKycStatusProvider) {
    return Preconditions.checkNotNullFromProvides(KycModule.INSTANCE.provideKycStatusProvider(flagProvider, optInKycStatusProviderImpl, unifiedOptInKycStatusProvider));
  }
}
