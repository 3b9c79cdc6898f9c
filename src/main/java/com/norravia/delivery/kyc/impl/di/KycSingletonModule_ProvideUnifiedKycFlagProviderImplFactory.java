/*
 * Binds UnifiedKycFlagProvider to the UnifiedKycFlagProviderImpl taken from implProvider, via
 * KycSingletonModule.INSTANCE.provideUnifiedKycFlagProviderImpl. ScopeMetadata marks the binding
 * as javax.inject.Singleton, yet this factory caches nothing itself: get calls the module method
 * every time, so single-instance behaviour has to come from whatever wraps this factory in the
 * component.
 */
package com.norravia.delivery.kyc.impl.di;

import com.norravia.delivery.kyc.impl.UnifiedKycFlagProviderImpl;
import com.norravia.delivery.optin.kyc.UnifiedKycFlagProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class KycSingletonModule_ProvideUnifiedKycFlagProviderImplFactory implements Factory<UnifiedKycFlagProvider> {
  private final Provider<UnifiedKycFlagProviderImpl> implProvider;

  public KycSingletonModule_ProvideUnifiedKycFlagProviderImplFactory(
      Provider<UnifiedKycFlagProviderImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public UnifiedKycFlagProvider get() {
    return provideUnifiedKycFlagProviderImpl(implProvider.get());
  }

  public static KycSingletonModule_ProvideUnifiedKycFlagProviderImplFactory create(
      Provider<UnifiedKycFlagProviderImpl> implProvider) {
    return new KycSingletonModule_ProvideUnifiedKycFlagProviderImplFactory(implProvider);
  }

  public static UnifiedKycFlagProvider provideUnifiedKycFlagProviderImpl(
      UnifiedKycFlagProviderImpl impl) {
    // A null result fails fast with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(KycSingletonModule.INSTANCE.provideUnifiedKycFlagProviderImpl(impl));
  }
}
