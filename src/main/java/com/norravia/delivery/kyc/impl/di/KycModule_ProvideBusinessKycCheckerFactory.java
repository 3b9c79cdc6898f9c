/*
 * Exposes the BusinessKycSuccessWidgetProvider interface to Dagger by pulling a
 * BusinessKycSuccessWidgetProviderImpl from implProvider and passing it through
 * KycModule.INSTANCE.provideBusinessKycChecker. The factory keeps no result, so every get call
 * asks implProvider again and reruns the module method; whether that yields a new object depends
 * on how implProvider is bound.
 */
package com.norravia.delivery.kyc.impl.di;

import com.norravia.delivery.optin.kyc.BusinessKycSuccessWidgetProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class KycModule_ProvideBusinessKycCheckerFactory implements Factory<BusinessKycSuccessWidgetProvider> {
  private final Provider<BusinessKycSuccessWidgetProviderImpl> implProvider;

  public KycModule_ProvideBusinessKycCheckerFactory(
      Provider<BusinessKycSuccessWidgetProviderImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public BusinessKycSuccessWidgetProvider get() {
    return provideBusinessKycChecker(implProvider.get());
  }

  public static KycModule_ProvideBusinessKycCheckerFactory create(
      Provider<BusinessKycSuccessWidgetProviderImpl> implProvider) {
    return new KycModule_ProvideBusinessKycCheckerFactory(implProvider);
  }

  public static BusinessKycSuccessWidgetProvider provideBusinessKycChecker(
      BusinessKycSuccessWidgetProviderImpl impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null provider.
    return Preconditions.checkNotNullFromProvides(KycModule.INSTANCE.provideBusinessKycChecker(impl));
  }
}
