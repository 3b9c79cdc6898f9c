/*
 * Dagger factory for an OkHttpClient built by HiltDeliveryModule.Companion.provideDeliveryClient
 * from an authenticator, an interceptor and a developer-mode flag. get() resolves the three
 * providers and hands their values to the static provideDeliveryClient. That method forwards them
 * to the module and rejects a null result. The scope metadata is empty, so the module method runs
 * again on every get().
 */
package com.norravia.delivery.pl.impl.wiring;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class HiltDeliveryModule_Companion_ProvideDeliveryClientFactory implements Factory<OkHttpClient> {
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<Interceptor> authInterceptorProvider;

  /**
   * Boxed Boolean that is unboxed when passed to the primitive parameter of provideDeliveryClient,
   * so a null value from this provider throws NullPointerException.
   */
  private final Provider<Boolean> developerModeProvider;

  public HiltDeliveryModule_Companion_ProvideDeliveryClientFactory(
      Provider<Authenticator> authenticatorProvider,
      Provider<Interceptor> authInterceptorProvider, Provider<Boolean> developerModeProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.developerModeProvider = developerModeProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the providers are resolved in the order
    // authenticator, interceptor, then developer mode.
    return provideDeliveryClient(authenticatorProvider.get(), authInterceptorProvider.get(), developerModeProvider.get());
  }

  public static HiltDeliveryModule_Companion_ProvideDeliveryClientFactory create(
      Provider<Authenticator> authenticatorProvider,
      Provider<Interceptor> authInterceptorProvider,
      Provider<Boolean> developerModeProvider) {
    return new HiltDeliveryModule_Companion_ProvideDeliveryClientFactory(authenticatorProvider, authInterceptorProvider, developerModeProvider);
  }

  public static OkHttpClient provideDeliveryClient(Authenticator authenticator,
      Interceptor authInterceptor, boolean developerMode) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null;
    // otherwise the client is returned as is.
    return Preconditions.checkNotNullFromProvides(HiltDeliveryModule.Companion.provideDeliveryClient(authenticator, authInterceptor, developerMode));
  }
}
