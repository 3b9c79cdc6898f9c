/*
 * Produces UnifiedKycFlagProviderImpl for Dagger by combining three providers: a KycApi, the
 * UserSession and an Android Context. create() wraps the providers in a factory, and get()
 * resolves all three and passes them to newInstance(), which calls the constructor directly.
 */
package com.norravia.delivery.kyc.impl;

import android.content.Context;

import com.norravia.common.core.helpers.UserSession;
import com.norravia.delivery.kyc.impl.api.KycApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class UnifiedKycFlagProviderImpl_Factory implements Factory<UnifiedKycFlagProviderImpl> {
  private final Provider<KycApi> apiProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<Context> contextProvider;

  public UnifiedKycFlagProviderImpl_Factory(Provider<KycApi> apiProvider,
      Provider<UserSession> userSessionProvider, Provider<Context> contextProvider) {
    this.apiProvider = apiProvider;
    this.userSessionProvider = userSessionProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UnifiedKycFlagProviderImpl get() {
    // Providers are resolved in constructor-argument order (api, session, context), and a new
    // object is built on every call.
    return newInstance(apiProvider.get(), userSessionProvider.get(), contextProvider.get());
  }

  public static UnifiedKycFlagProviderImpl_Factory create(Provider<KycApi> apiProvider,
      Provider<UserSession> userSessionProvider, Provider<Context> contextProvider) {
    return new UnifiedKycFlagProviderImpl_Factory(apiProvider, userSessionProvider, contextProvider);
  }

  public static UnifiedKycFlagProviderImpl newInstance(KycApi api, UserSession userSession,
      Context context) {
    return new UnifiedKycFlagProviderImpl(api, userSession, context);
  }
}
