/*
 * Supplies WelcomeProgramApi by passing an Authenticator, a network interceptor list, one
 * interceptor, a base URL and an Android Context to
 * LoyaltyHubModule.Companion.provideWelcomeProgramApi. The component gives five providers to
 * create(). Each get() reads every provider and hands the values to the static
 * provideWelcomeProgramApi, which callers with ready values can also call. No result is kept, so
 * each get() causes a separate module call.
 */
package com.norravia.loyaltyhub.impl.wiring;

import android.content.Context;

import com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.WelcomeProgramApi;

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
 * Named and ApplicationContext qualifiers are both recorded, so the Context and the named input
 * must come from those qualified bindings in the component, not from plain ones.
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
public final class LoyaltyHubModule_Companion_ProvideWelcomeProgramApiFactory implements Factory<WelcomeProgramApi> {
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<List<Interceptor>> networkInterceptorsProvider;

  private final Provider<Interceptor> interceptorProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<Context> contextProvider;

  public LoyaltyHubModule_Companion_ProvideWelcomeProgramApiFactory(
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
  public WelcomeProgramApi get() {
    // Values are read in parameter order with the Context last; if any provider throws, the module
    // method is skipped and nothing is returned.
    return provideWelcomeProgramApi(authenticatorProvider.get(), networkInterceptorsProvider.get(), interceptorProvider.get(), baseUrlProvider.get(), contextProvider.get());
  }

  public static LoyaltyHubModule_Companion_ProvideWelcomeProgramApiFactory create(
      Provider<Authenticator> authenticatorProvider,
      Provider<List<Interceptor>> networkInterceptorsProvider,
      Provider<Interceptor> interceptorProvider, Provider<String> baseUrlProvider,
      Provider<Context> contextProvider) {
    return new LoyaltyHubModule_Companion_ProvideWelcomeProgramApiFactory(authenticatorProvider, networkInterceptorsProvider, interceptorProvider, baseUrlProvider, contextProvider);
  }

  public static WelcomeProgramApi provideWelcomeProgramApi(Authenticator authenticator,
      List<Interceptor> networkInterceptors, Interceptor interceptor, String baseUrl,
      Context context) {
    // If the module method yields null, checkNotNullFromProvides throws a NullPointerException
    // rather than returning it.
    return Preconditions.checkNotNullFromProvides(LoyaltyHubModule.Companion.provideWelcomeProgramApi(authenticator, networkInterceptors, interceptor, baseUrl, context));
  }
}
