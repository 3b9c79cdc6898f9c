/*
 * Supplies LoyaltyHubServicePublic from the same four inputs as the other LoyaltyHub service
 * factories: an Authenticator, a network interceptor list, one interceptor and a base URL. The
 * component passes the providers to create(). Each get() resolves them and calls the static
 * provideUnifiedLoyaltyHubApiPublic, which delegates to LoyaltyHubModule.Companion. Because the
 * class holds no instance, every get() triggers a new module call.
 */
package com.norravia.loyaltyhub.impl.wiring;

import com.norravia.loyaltyhub.networking.LoyaltyHubServicePublic;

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
 * Recording the Named qualifier means some input is bound under a name, and the component has to
 * connect that named binding to the matching provider.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoyaltyHubModule_Companion_ProvideUnifiedLoyaltyHubApiPublicFactory implements Factory<LoyaltyHubServicePublic> {
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<List<Interceptor>> networkInterceptorsProvider;

  private final Provider<Interceptor> interceptorProvider;

  private final Provider<String> baseUrlProvider;

  public LoyaltyHubModule_Companion_ProvideUnifiedLoyaltyHubApiPublicFactory(
      Provider<Authenticator> authenticatorProvider,
      Provider<List<Interceptor>> networkInterceptorsProvider,
      Provider<Interceptor> interceptorProvider, Provider<String> baseUrlProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.networkInterceptorsProvider = networkInterceptorsProvider;
    this.interceptorProvider = interceptorProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public LoyaltyHubServicePublic get() {
    // The four providers are read in parameter order, and an exception from any one of them
    // prevents the module method from running.
    return provideUnifiedLoyaltyHubApiPublic(authenticatorProvider.get(), networkInterceptorsProvider.get(), interceptorProvider.get(), baseUrlProvider.get());
  }

  public static LoyaltyHubModule_Companion_ProvideUnifiedLoyaltyHubApiPublicFactory create(
      Provider<Authenticator> authenticatorProvider,
      Provider<List<Interceptor>> networkInterceptorsProvider,
      Provider<Interceptor> interceptorProvider, Provider<String> baseUrlProvider) {
    return new LoyaltyHubModule_Companion_ProvideUnifiedLoyaltyHubApiPublicFactory(authenticatorProvider, networkInterceptorsProvider, interceptorProvider, baseUrlProvider);
  }

  public static LoyaltyHubServicePublic provideUnifiedLoyaltyHubApiPublic(
      Authenticator authenticator, List<Interceptor> networkInterceptors, Interceptor interceptor,
      String baseUrl) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // consumers never receive null for this type.
    return Preconditions.checkNotNullFromProvides(LoyaltyHubModule.Companion.provideUnifiedLoyaltyHubApiPublic(authenticator, networkInterceptors, interceptor, baseUrl));
  }
}
