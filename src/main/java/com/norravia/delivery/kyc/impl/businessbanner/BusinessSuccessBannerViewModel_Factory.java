/*
 * Builds BusinessSuccessBannerViewModel for Dagger from a UserSession, a KycApi and a
 * UnifiedKycFlagProvider. get() resolves the three providers and hands them to newInstance(),
 * which calls the constructor. Each call yields a separate view model, so any reuse of one
 * instance must happen in whatever asks for it.
 */
package com.norravia.delivery.kyc.impl.businessbanner;

import com.norravia.common.core.helpers.UserSession;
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
public final class BusinessSuccessBannerViewModel_Factory implements Factory<BusinessSuccessBannerViewModel> {
  private final Provider<UserSession> sessionProvider;

  private final Provider<KycApi> apiProvider;

  private final Provider<UnifiedKycFlagProvider> unifiedKycFlagProvider;

  public BusinessSuccessBannerViewModel_Factory(Provider<UserSession> sessionProvider,
      Provider<KycApi> apiProvider, Provider<UnifiedKycFlagProvider> unifiedKycFlagProvider) {
    this.sessionProvider = sessionProvider;
    this.apiProvider = apiProvider;
    this.unifiedKycFlagProvider = unifiedKycFlagProvider;
  }

  @Override
  public BusinessSuccessBannerViewModel get() {
    // Argument order matters: newInstance() takes session, then api, then the flag provider,
    // matching the constructor's parameter list.
    return newInstance(sessionProvider.get(), apiProvider.get(), unifiedKycFlagProvider.get());
  }

  public static BusinessSuccessBannerViewModel_Factory create(
      Provider<UserSession> sessionProvider, Provider<KycApi> apiProvider,
      Provider<UnifiedKycFlagProvider> unifiedKycFlagProvider) {
    return new BusinessSuccessBannerViewModel_Factory(sessionProvider, apiProvider, unifiedKycFlagProvider);
  }

  /**
   * Lets callers that already hold all three dependencies build the view model without going
   * through a Provider.
   */
  public static BusinessSuccessBannerViewModel newInstance(UserSession session, KycApi api,
      UnifiedKycFlagProvider unifiedKycFlagProvider) {
    return new BusinessSuccessBannerViewModel(session, api, unifiedKycFlagProvider);
  }
}
