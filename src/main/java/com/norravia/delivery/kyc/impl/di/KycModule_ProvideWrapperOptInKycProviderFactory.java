/*
 * Exposes WrapperOptInKycProvider by taking a WrapperOptInKycProviderImpl from implProvider and
 * passing it through KycModule.INSTANCE.provideWrapperOptInKycProvider. The impl's own factory in
 * this package needs a flag provider and two opt-in providers, so one get here can build that
 * whole chain when nothing is scoped.
 */
package com.norravia.delivery.kyc.impl.di;

import com.norravia.delivery.optin.kyc.WrapperOptInKycProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class KycModule_ProvideWrapperOptInKycProviderFactory implements Factory<WrapperOptInKycProvider> {
  private final Provider<WrapperOptInKycProviderImpl> implProvider;

  public KycModule_ProvideWrapperOptInKycProviderFactory(
      Provider<WrapperOptInKycProviderImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public WrapperOptInKycProvider get() {
    return provideWrapperOptInKycProvider(implProvider.get());
  }

  public static KycModule_ProvideWrapperOptInKycProviderFactory create(
      Provider<WrapperOptInKycProviderImpl> implProvider) {
    return new KycModule_ProvideWrapperOptInKycProviderFactory(implProvider);
  }

  public static WrapperOptInKycProvider provideWrapperOptInKycProvider(
      WrapperOptInKycProviderImpl impl) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(KycModule.INSTANCE.provideWrapperOptInKycProvider(impl));
  }
}
