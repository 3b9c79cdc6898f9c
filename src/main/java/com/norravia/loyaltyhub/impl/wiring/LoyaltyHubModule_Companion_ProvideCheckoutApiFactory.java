/*
 * Supplies LoyaltyCheckoutOrderInternalApi by forwarding an OkHttp Authenticator, a list of
 * network interceptors, a single interceptor and a base URL string to
 * LoyaltyHubModule.Companion.provideCheckoutApi. The component passes the four providers to
 * create(). Each get() resolves them and calls the static provideCheckoutApi, which callers with
 * ready values can also use directly. Nothing here caches, so every get() asks the module method
 * again.
 */
package com.norravia.loyaltyhub.impl.wiring;

import com.norravia.loyaltyhub.impl.outsideintegration.checkout.LoyaltyCheckoutOrderInternalApi;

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
 * The recorded Named qualifier means at least one dependency is bound by name, so the component
 * must feed the matching named binding into the right provider.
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
public final class LoyaltyHubModule_Companion_ProvideCheckoutApiFactory implements Factory<LoyaltyCheckoutOrderInternalApi> {
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<List<Interceptor>> networkInterceptorsProvider;

  private final Provider<Interceptor> interceptorProvider;

  private final Provider<String> baseUrlProvider;

  public LoyaltyHubModule_Companion_ProvideCheckoutApiFactory(
      Provider<Authenticator> authenticatorProvider,
      Provider<List<Interceptor>> networkInterceptorsProvider,
      Provider<Interceptor> interceptorProvider, Provider<String> baseUrlProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.networkInterceptorsProvider = networkInterceptorsProvider;
    this.interceptorProvider = interceptorProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public LoyaltyCheckoutOrderInternalApi get() {
    // Providers are resolved in parameter order, authenticator first and base URL last; if any of
    // them throws, the module method is never reached.
    return provideCheckoutApi(authenticatorProvider.get(), networkInterceptorsProvider.get(), interceptorProvider.get(), baseUrlProvider.get());
  }

  public static LoyaltyHubModule_Companion_ProvideCheckoutApiFactory create(
      Provider<Authenticator> authenticatorProvider,
      Provider<List<Interceptor>> networkInterceptorsProvider,
      Provider<Interceptor> interceptorProvider, Provider<String> baseUrlProvider) {
    return new LoyaltyHubModule_Companion_ProvideCheckoutApiFactory(authenticatorProvider, networkInterceptorsProvider, interceptorProvider, baseUrlProvider);
  }

  public static LoyaltyCheckoutOrderInternalApi provideCheckoutApi(Authenticator authenticator,
      List<Interceptor> networkInterceptors, Interceptor interceptor, String baseUrl) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException,
    // so null never enters the graph.
    return Preconditions.checkNotNullFromProvides(LoyaltyHubModule.Companion.provideCheckoutApi(authenticator, networkInterceptors, interceptor, baseUrl));
  }
}
