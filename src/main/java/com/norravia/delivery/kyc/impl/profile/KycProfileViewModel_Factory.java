/*
 * Builds KycProfileViewModel instances for Dagger. The four Provider fields are captured once at
 * construction. Each get() pulls a value from every provider, in the order session, API, flag
 * provider, tracker, and passes them to the view model constructor through newInstance. create and
 * the public constructor are two equal ways to get a factory, and newInstance lets a caller that
 * already holds the dependencies skip the providers.
 */
package com.norravia.delivery.kyc.impl.profile;

import com.norravia.common.core.helpers.UserSession;
import com.norravia.common.util.Tracker;
import com.norravia.delivery.kyc.impl.api.KycApi;
import com.norravia.delivery.optin.kyc.UnifiedKycFlagProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class KycProfileViewModel_Factory implements Factory<KycProfileViewModel> {
  private final Provider<UserSession> sessionProvider;

  private final Provider<KycApi> apiProvider;

  private final Provider<UnifiedKycFlagProvider> unifiedKycFlagProvider;

  private final Provider<Tracker> trackerProvider;

  public KycProfileViewModel_Factory(Provider<UserSession> sessionProvider,
      Provider<KycApi> apiProvider, Provider<UnifiedKycFlagProvider> unifiedKycFlagProvider,
      Provider<Tracker> trackerProvider) {
    this.sessionProvider = sessionProvider;
    this.apiProvider = apiProvider;
    this.unifiedKycFlagProvider = unifiedKycFlagProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public KycProfileViewModel get() {
    // Every call asks each provider again, so whether view models share a session or tracker
    // depends on how those providers are scoped, not on this factory.
    return newInstance(sessionProvider.get(), apiProvider.get(), unifiedKycFlagProvider.get(), trackerProvider.get());
  }

  public static KycProfileViewModel_Factory create(Provider<UserSession> sessionProvider,
      Provider<KycApi> apiProvider, Provider<UnifiedKycFlagProvider> unifiedKycFlagProvider,
      Provider<Tracker> trackerProvider) {
    return new KycProfileViewModel_Factory(sessionProvider, apiProvider, unifiedKycFlagProvider, trackerProvider);
  }

  public static KycProfileViewModel newInstance(UserSession session, KycApi api,
      UnifiedKycFlagProvider unifiedKycFlagProvider, Tracker tracker) {
    return new KycProfileViewModel(session, api, unifiedKycFlagProvider, tracker);
  }
}
