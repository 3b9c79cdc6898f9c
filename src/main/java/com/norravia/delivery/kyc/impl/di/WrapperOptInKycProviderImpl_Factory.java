/*
 * Constructs WrapperOptInKycProviderImpl from three collaborators: the unified KYC flag provider,
 * the UnifiedOptInKycProvider and the legacy OptInKycProviderImpl. Each get fetches all three from
 * their Providers and passes them to the constructor in that order, so both the unified and the
 * legacy provider exist for every wrapper regardless of what the flag says. The factory declares
 * no scope and caches nothing.
 */
package com.norravia.delivery.kyc.impl.di;

import com.norravia.delivery.optin.kyc.OptInKycProviderImpl;
import com.norravia.delivery.optin.kyc.UnifiedKycFlagProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WrapperOptInKycProviderImpl_Factory implements Factory<WrapperOptInKycProviderImpl> {
  private final Provider<UnifiedKycFlagProvider> flagProvider;

  private final Provider<UnifiedOptInKycProvider> unifiedOptInKycProvider;

  private final Provider<OptInKycProviderImpl> legacyOptInKycProviderImplProvider;

  public WrapperOptInKycProviderImpl_Factory(Provider<UnifiedKycFlagProvider> flagProvider,
      Provider<UnifiedOptInKycProvider> unifiedOptInKycProvider,
      Provider<OptInKycProviderImpl> legacyOptInKycProviderImplProvider) {
    this.flagProvider = flagProvider;
    this.unifiedOptInKycProvider = unifiedOptInKycProvider;
    this.legacyOptInKycProviderImplProvider = legacyOptInKycProviderImplProvider;
  }

  @Override
  public WrapperOptInKycProviderImpl get() {
    // Resolves the dependencies flag first, then unified, then legacy; if creating any of them
    // fails, the call aborts before the wrapper is constructed.
    return newInstance(flagProvider.get(), unifiedOptInKycProvider.get(), legacyOptInKycProviderImplProvider.get());
  }

  public static WrapperOptInKycProviderImpl_Factory create(
      Provider<UnifiedKycFlagProvider> flagProvider,
      Provider<UnifiedOptInKycProvider> unifiedOptInKycProvider,
      Provider<OptInKycProviderImpl> legacyOptInKycProviderImplProvider) {
    return new WrapperOptInKycProviderImpl_Factory(flagProvider, unifiedOptInKycProvider, legacyOptInKycProviderImplProvider);
  }

  public static WrapperOptInKycProviderImpl newInstance(UnifiedKycFlagProvider flagProvider,
      UnifiedOptInKycProvider unifiedOptInKycProvider,
      OptInKycProviderImpl legacyOptInKycProviderImpl) {
    return new WrapperOptInKycProviderImpl(flagProvider, unifiedOptInKycProvider, legacyOptInKycProviderImpl);
  }
}
