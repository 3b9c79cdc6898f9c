/*
 * Builds OptInKycStatusProviderImpl for Dagger from an OptInKycApi alone. This differs from
 * OptInKycProviderImpl_Factory, which takes a whole OptInKycImpl. get() resolves apiProvider and
 * hands the value to newInstance.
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
public final class OptInKycStatusProviderImpl_Factory implements Factory<OptInKycStatusProviderImpl> {
  private final Provider<OptInKycApi> apiProvider;

  public OptInKycStatusProviderImpl_Factory(Provider<OptInKycApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OptInKycStatusProviderImpl get() {
    // This factory keeps no instance, so each call constructs a new OptInKycStatusProviderImpl.
    return newInstance(apiProvider.get());
  }

  public static OptInKycStatusProviderImpl_Factory create(Provider<OptInKycApi> apiProvider) {
    return new OptInKycStatusProviderImpl_Factory(apiProvider);
  }

  public static OptInKycStatusProviderImpl newInstance(OptInKycApi api) {
    return new OptInKycStatusProviderImpl(api);
  }
}
