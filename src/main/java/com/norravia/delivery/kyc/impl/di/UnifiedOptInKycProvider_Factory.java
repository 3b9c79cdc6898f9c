/*
 * Creates UnifiedOptInKycProvider objects by constructor injection, passing the
 * UnifiedOptInKycImpl obtained from kycProvider. No module method sits in between, so the result
 * is exactly the constructed object and no null check is applied.
 */
package com.norravia.delivery.kyc.impl.di;

import com.norravia.delivery.kyc.impl.tierzero.UnifiedOptInKycImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UnifiedOptInKycProvider_Factory implements Factory<UnifiedOptInKycProvider> {
  private final Provider<UnifiedOptInKycImpl> kycProvider;

  public UnifiedOptInKycProvider_Factory(Provider<UnifiedOptInKycImpl> kycProvider) {
    this.kycProvider = kycProvider;
  }

  @Override
  public UnifiedOptInKycProvider get() {
    // A new UnifiedOptInKycProvider is built on each call, around whatever kycProvider returns at
    // that moment.
    return newInstance(kycProvider.get());
  }

  public static UnifiedOptInKycProvider_Factory create(
      Provider<UnifiedOptInKycImpl> kycProvider) {
    return new UnifiedOptInKycProvider_Factory(kycProvider);
  }

  public static UnifiedOptInKycProvider newInstance(UnifiedOptInKycImpl kyc) {
    return new UnifiedOptInKycProvider(kyc);
  }
}
