/*
 * Assembles UnifiedOptInKycStatusProvider for Dagger from a KycApi and a UserSession, both reached
 * through providers held in final fields.
 */
package com.norravia.delivery.kyc.impl;

import com.norravia.common.core.helpers.UserSession;
import com.norravia.delivery.kyc.impl.api.KycApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UnifiedOptInKycStatusProvider_Factory implements Factory<UnifiedOptInKycStatusProvider> {
  private final Provider<KycApi> apiProvider;

  private final Provider<UserSession> userSessionProvider;

  public UnifiedOptInKycStatusProvider_Factory(Provider<KycApi> apiProvider,
      Provider<UserSession> userSessionProvider) {
    this.apiProvider = apiProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public UnifiedOptInKycStatusProvider get() {
    // Both providers are queried on every call and a new status provider is built each time; this
    // factory keeps no built instance between calls.
    return newInstance(apiProvider.get(), userSessionProvider.get());
  }

  public static UnifiedOptInKycStatusProvider_Factory create(Provider<KycApi> apiProvider,
      Provider<UserSession> userSessionProvider) {
    return new UnifiedOptInKycStatusProvider_Factory(apiProvider, userSessionProvider);
  }

  /**
   * Static entry point usable without a factory, for callers that already hold both dependencies.
   */
  public static UnifiedOptInKycStatusProvider newInstance(KycApi api, UserSession userSession) {
    return new UnifiedOptInKycStatusProvider(api, userSession);
  }
}
