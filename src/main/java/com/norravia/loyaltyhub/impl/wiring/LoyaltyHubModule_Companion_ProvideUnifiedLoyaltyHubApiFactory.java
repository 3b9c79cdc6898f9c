/*
 * Supplies LoyaltyHubService by forwarding an Authenticator, a list of network interceptors, one
 * interceptor and a base URL string to LoyaltyHubModule.Companion.provideUnifiedLoyaltyHubApi.
 * create() wraps the four providers the component supplies. Every get() resolves each provider
 * once and passes the values to the static provideUnifiedLoyaltyHubApi, which is also callable
 * with values in hand. No result is stored, so each get() produces whatever the module method
 * returns at that moment.
 */
package com.norravia.loyaltyhub.impl.wiring;

import com.norravia.loyaltyhub.impl.networking.LoyaltyHubService;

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
 * A Named qualifier is recorded, so one or more inputs come from a name-keyed binding that the
 * component must match to the right provider.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoyaltyHubModule_Companion_ProvideUnifiedLoyaltyHubApiFactory implements Factory<LoyaltyHubService> {
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<List<Interceptor>> networkInterceptorsProvider;

  private final Provider<Interceptor> interceptorProvider;

  private final Provider<String> baseUrlProvider;

  public LoyaltyHubModule_Companion_ProvideUnifiedLoyaltyHubApiFactory(
      Provider<Authenticator> authenticatorProvider,
      Provider<List<Interceptor>> networkInterceptorsProvider,
      Provider<Interceptor> interceptorProvider, Provider<String> baseUrlProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.networkInterceptorsProvider = networkInterceptorsProvider;
    this.interceptorProvider = interceptorProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public LoyaltyHubService get() {
    // Resolution follows parameter order: authenticator, network interceptors, interceptor, then
    // base URL; a throwing provider aborts before the module method runs.
    return provideUnifiedLoyaltyHubApi(authenticatorProvider.get(), networkInterceptorsProvider.get(), interceptorProvider.get(), baseUrlProvider.get());
  }

  public static LoyaltyHubModule_Companion_ProvideUnifiedLoyaltyHubApiFactory create(
      Provider<Authenticator> authenticatorProvider,
      Provider<List<Interceptor>> networkInterceptorsProvider,
      Provider<Interceptor> interceptorProvider, Provider<String> baseUrlProvider) {
    return new LoyaltyHubModule_Companion_ProvideUnifiedLoyaltyHubApiFactory(authenticatorProvider, networkInterceptorsProvider, interceptorProvider, baseUrlProvider);
  }

  public static LoyaltyHubService provideUnifiedLoyaltyHubApi(Authenticator authenticator,
      List<Interceptor> networkInterceptors, Interceptor interceptor, String baseUrl) {
    // A null from the module method is turned into a NullPointerException here, so the binding
    // never yields null.
    return Preconditions.checkNotNullFromProvides(LoyaltyHubModule.Companion.provideUnifiedLoyaltyHubApi(authenticator, networkInterceptors, interceptor, baseUrl));
  }
}
