/*
 * Dagger factory for ReturnsApi. get() takes a Named-qualified OkHttpClient and base URL from
 * their providers and delegates to ReturnsModule.Companion.provideDeliveryReturnsApi. The result
 * is null-checked. The ScopeMetadata carries no scope, so this factory never caches. Each get()
 * yields the module's result for the current client and URL, and create only wraps the two
 * providers.
 */
package com.norravia.delivery.returns.di;

import com.norravia.delivery.returns.data.remote.ReturnsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ReturnsModule_Companion_ProvideDeliveryReturnsApiFactory implements Factory<ReturnsApi> {
  private final Provider<OkHttpClient> deliveryClientProvider;

  /**
   * The base URL comes in as a qualified String, so the binding must match the Named qualifier
   * recorded on the class.
   */
  private final Provider<String> unifiedDeliveryUrlProvider;

  public ReturnsModule_Companion_ProvideDeliveryReturnsApiFactory(
      Provider<OkHttpClient> deliveryClientProvider, Provider<String> unifiedDeliveryUrlProvider) {
    this.deliveryClientProvider = deliveryClientProvider;
    this.unifiedDeliveryUrlProvider = unifiedDeliveryUrlProvider;
  }

  @Override
  public ReturnsApi get() {
    // Both providers are read on every call. If they are unscoped, a new client and URL lookup
    // happen each time.
    return provideDeliveryReturnsApi(deliveryClientProvider.get(), unifiedDeliveryUrlProvider.get());
  }

  public static ReturnsModule_Companion_ProvideDeliveryReturnsApiFactory create(
      Provider<OkHttpClient> deliveryClientProvider,
      Provider<String> unifiedDeliveryUrlProvider) {
    return new ReturnsModule_Companion_ProvideDeliveryReturnsApiFactory(deliveryClientProvider, unifiedDeliveryUrlProvider);
  }

  public static ReturnsApi provideDeliveryReturnsApi(OkHttpClient deliveryClient,
      String unifiedDeliveryUrl) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(ReturnsModule.Companion.provideDeliveryReturnsApi(deliveryClient, unifiedDeliveryUrl));
  }
}
