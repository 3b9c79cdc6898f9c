/*
 * Binds KycProfileCardWidgetProvider to an implementation by taking a
 * KycProfileCardWidgetProviderImpl from implProvider and routing it through
 * KycModule.INSTANCE.provideKycProfileCardWidgetProvider. Nothing is cached here, so each get
 * repeats both steps.
 */
package com.norravia.delivery.kyc.impl.di;

import com.norravia.delivery.optin.kyc.KycProfileCardWidgetProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class KycModule_ProvideKycProfileCardWidgetProviderFactory implements Factory<KycProfileCardWidgetProvider> {
  /**
   * Source of the implementation object; kept as a Provider so it is resolved at each get call
   * rather than when the factory is built, which lets the graph be wired before the object exists.
   */
  private final Provider<KycProfileCardWidgetProviderImpl> implProvider;

  public KycModule_ProvideKycProfileCardWidgetProviderFactory(
      Provider<KycProfileCardWidgetProviderImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public KycProfileCardWidgetProvider get() {
    return provideKycProfileCardWidgetProvider(implProvider.get());
  }

  public static KycModule_ProvideKycProfileCardWidgetProviderFactory create(
      Provider<KycProfileCardWidgetProviderImpl> implProvider) {
    return new KycModule_ProvideKycProfileCardWidgetProviderFactory(implProvider);
  }

  public static KycProfileCardWidgetProvider provideKycProfileCardWidgetProvider(
      KycProfileCardWidgetProviderImpl impl) {
    return Preconditions.checkNotNullFromProvides(KycModule.INSTANCE.provideKycProfileCardWidgetProvider(impl));
  }
}
