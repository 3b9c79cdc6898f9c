/*
 * Creates UnifiedOverviewKycStatusProviderImpl for Dagger from four providers: the
 * UnifiedKycFlagProvider interface, the UserSession, a KycApi and a host string. Each get() reads
 * every provider once and forwards the values, in that order, to newInstance(), which calls the
 * constructor. No instance is cached here.
 */
package com.norravia.delivery.kyc.impl;

import com.norravia.common.core.helpers.UserSession;
import com.norravia.delivery.kyc.impl.api.KycApi;
import com.norravia.delivery.optin.kyc.UnifiedKycFlagProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class UnifiedOverviewKycStatusProviderImpl_Factory implements Factory<UnifiedOverviewKycStatusProviderImpl> {
  /**
   * Typed as the interface, so which implementation arrives depends on the graph's binding for
   * UnifiedKycFlagProvider.
   */
  private final Provider<UnifiedKycFlagProvider> unifiedKycFlagProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<KycApi> apiProvider;

  private final Provider<String> hostProvider;

  public UnifiedOverviewKycStatusProviderImpl_Factory(
      Provider<UnifiedKycFlagProvider> unifiedKycFlagProvider,
      Provider<UserSession> userSessionProvider, Provider<KycApi> apiProvider,
      Provider<String> hostProvider) {
    this.unifiedKycFlagProvider = unifiedKycFlagProvider;
    this.userSessionProvider = userSessionProvider;
    this.apiProvider = apiProvider;
    this.hostProvider = hostProvider;
  }

  @Override
  public UnifiedOverviewKycStatusProviderImpl get() {
    return newInstance(unifiedKycFlagProvider.get(), userSessionProvider.get(), apiProvider.get(), hostProvider.get());
  }

  public static UnifiedOverviewKycStatusProviderImpl_Factory create(
      Provider<UnifiedKycFlagProvider> unifiedKycFlagProvider,
      Provider<UserSession> userSessionProvider, Provider<KycApi> apiProvider,
      Provider<String> hostProvider) {
    return new UnifiedOverviewKycStatusProviderImpl_Factory(unifiedKycFlagProvider, userSessionProvider, apiProvider, hostProvider);
  }

  public static UnifiedOverviewKycStatusProviderImpl newInstance(
      UnifiedKycFlagProvider unifiedKycFlagProvider, UserSession userSession, KycApi api,
      String host) {
    return new UnifiedOverviewKycStatusProviderImpl(unifiedKycFlagProvider, userSession, api, host);
  }
}
