/*
 * Supplies LoyaltyHubServiceAccess by passing an Authenticator, a network interceptor list, one
 * interceptor, a base URL and an Android Context to
 * LoyaltyHubModule.Companion.provideUnifiedLoyaltyHubApiAccess. Dagger hands the five providers to
 * create(). Each get() pulls a fresh value from every provider and routes them through the static
 * method, which also serves callers that already hold the values. The class keeps no result, so
 * repeated get() calls repeat the module call.
 */
package com.norravia.loyaltyhub.impl.wiring;

import android.content.Context;

import com.norravia.loyaltyhub.networking.LoyaltyHubServiceAccess;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Authenticator;
import okhttp3.Interceptor;

/**
 * Both Named and Hilt's ApplicationContext qualifiers are recorded, so the component must supply
 * the Context and the named value from those qualified bindings rather than from unqualified ones.
 */
@ScopeMetadata
@QualifierMetadata({
    "javax.inject.Named",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoyaltyHubModule_Companion_ProvideUnifiedLoyaltyHubApiAccessFactory implements Factory<LoyaltyHubServiceAccess> {
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<List<Interceptor>> networkInterceptorsProvider;

  private final Provider<Interceptor> interceptorProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<Context> contextProvider;

  public LoyaltyHubModule_Companion_ProvideUnifiedLoyaltyHubApiAccessFactory(
      Provider<Authenticator> authenticatorProvider,
      Provider<List<Interceptor>> networkInterceptorsProvider,
      Provider<Interceptor> interceptorProvider, Provider<String> baseUrlProvider,
      Provider<Context> contextProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.networkInterceptorsProvider = networkInterceptorsProvider;
    this.interceptorProvider = interceptorProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoyaltyHubServiceAccess get() {
    // The Context is resolved last, after the four networking inputs; an exception from any
    // provider stops the call before the module method runs.
    return provideUnifiedLoyaltyHubApiAccess(authenticatorProvider.get(), networkInterceptorsProvider.get(), interceptorProvider.get(), baseUrlProvider.get(), contextProvider.get());
  }

  public static LoyaltyHubModule_Companion_ProvideUnifiedLoyaltyHubApiAccessFactory create(
      Provider<Authenticator> authenticatorProvider,
      Provider<List<Interceptor>> networkInterceptorsProvider,
      Provider<Interceptor> interceptorProvider, Provider<String> baseUrlProvider,
      Provider<Context> contextProvider) {
    return new LoyaltyHubModule_Companion_ProvideUnifiedLoyaltyHubApiAccessFactory(authenticatorProvider, networkInterceptorsProvider, interceptorProvider, baseUrlProvider, contextProvider);
  }

  public static LoyaltyHubServiceAccess provideUnifiedLoyaltyHubApiAccess(
      Authenticator authenticator, List<Interceptor> networkInterceptors, Interceptor interceptor,
      String baseUrl, Context context) {
    // checkNotNullFromProvides rejects a null result with a NullPointerException, so consumers can
    // rely on a non-null LoyaltyHubServiceAccess.
    return Preconditions.checkNotNullFromProvides(LoyaltyHubModule.Companion.provideUnifiedLoyaltyHubApiAccess(authenticator, networkInterceptors, interceptor, baseUrl, context));
  }
}
