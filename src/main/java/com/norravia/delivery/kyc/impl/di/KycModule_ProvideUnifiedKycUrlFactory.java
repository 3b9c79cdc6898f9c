/*
 * Supplies a Named String holding the unified KYC URL, built by
 * KycModule.INSTANCE.provideUnifiedKycUrl from a staging flag and a country code. Both inputs are
 * read from their Providers on each get, so the URL reflects whatever those Providers return at
 * that moment.
 */
package com.norravia.delivery.kyc.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class KycModule_ProvideUnifiedKycUrlFactory implements Factory<String> {
  private final Provider<Boolean> isStagingProvider;

  private final Provider<String> countryCodeProvider;

  public KycModule_ProvideUnifiedKycUrlFactory(Provider<Boolean> isStagingProvider,
      Provider<String> countryCodeProvider) {
    this.isStagingProvider = isStagingProvider;
    this.countryCodeProvider = countryCodeProvider;
  }

  @Override
  public String get() {
    // The Boolean from isStagingProvider is unboxed when passed on, so a null Boolean would throw
    // a NullPointerException before the module method runs.
    return provideUnifiedKycUrl(isStagingProvider.get(), countryCodeProvider.get());
  }

  public static KycModule_ProvideUnifiedKycUrlFactory create(Provider<Boolean> isStagingProvider,
      Provider<String> countryCodeProvider) {
    return new KycModule_ProvideUnifiedKycUrlFactory(isStagingProvider, countryCodeProvider);
  }

  public static String provideUnifiedKycUrl(boolean isStaging, String countryCode) {
    return Preconditions.checkNotNullFromProvides(KycModule.INSTANCE.provideUnifiedKycUrl(isStaging, countryCode));
  }
}
