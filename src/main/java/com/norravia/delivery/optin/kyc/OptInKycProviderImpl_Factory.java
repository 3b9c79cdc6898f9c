/*
 * Builds OptInKycProviderImpl around a single OptInKycImpl for Dagger. get() resolves kycProvider
 * and passes the result to newInstance, which calls the constructor.
 */
package com.norravia.delivery.optin.kyc;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OptInKycProviderImpl_Factory implements Factory<OptInKycProviderImpl> {
  private final Provider<OptInKycImpl> kycProvider;

  public OptInKycProviderImpl_Factory(Provider<OptInKycImpl> kycProvider) {
    this.kycProvider = kycProvider;
  }

  @Override
  public OptInKycProviderImpl get() {
    // kycProvider is resolved again on each call, so whether successive results share one
    // OptInKycImpl depends on how that provider is bound.
    return newInstance(kycProvider.get());
  }

  public static OptInKycProviderImpl_Factory create(Provider<OptInKycImpl> kycProvider) {
    return new OptInKycProviderImpl_Factory(kycProvider);
  }

  public static OptInKycProviderImpl newInstance(OptInKycImpl kyc) {
    return new OptInKycProviderImpl(kyc);
  }
}
