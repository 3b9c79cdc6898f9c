/*
 * Builds the ReturnsApi for Dagger from an OkHttpClient and a base URL string. Both come from
 * providers and are only fetched when get() runs. The static provideDeliveryReturnsApi passes them
 * to the module's companion method and rejects a null result, so per-request creation and direct
 * static calls share one path.
 */
package com.norravia.delivery.returns;

import com.norravia.delivery.returns.data.ReturnsApi;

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
public final class DeliveryReturnsModule_Companion_ProvideDeliveryReturnsApiFactory implements Factory<ReturnsApi> {
  private final Provider<OkHttpClient> deliveryClientProvider;

  private final Provider<String> unifiedDeliveryUrlProvider;

  public DeliveryReturnsModule_Companion_ProvideDeliveryReturnsApiFactory(
      Provider<OkHttpClient> deliveryClientProvider, Provider<String> unifiedDeliveryUrlProvider) {
    this.deliveryClientProvider = deliveryClientProvider;
    this.unifiedDeliveryUrlProvider = unifiedDeliveryUrlProvider;
  }

  @Override
  public ReturnsApi get() {
    // Each call asks both providers again; whether that gives a new client or URL depends on how
    // those providers are scoped.
    return provideDeliveryReturnsApi(deliveryClientProvider.get(), unifiedDeliveryUrlProvider.get());
  }

  public static DeliveryReturnsModule_Companion_ProvideDeliveryReturnsApiFactory create(
      Provider<OkHttpClient> deliveryClientProvider, Provider<String> unifiedDeliveryUrlProvider) {
    return new DeliveryReturnsModule_Companion_ProvideDeliveryReturnsApiFactory(deliveryClientProvider, unifiedDeliveryUrlProvider);
  }

  public static ReturnsApi provideDeliveryReturnsApi(OkHttpClient deliveryClient,
      String unifiedDeliveryUrl) {
    // checkNotNullFromProvides throws a NullPointerException if the companion method returns null,
    // so null never reaches consumers.
    return Preconditions.checkNotNullFromProvides(DeliveryReturnsModule.Companion.provideDeliveryReturnsApi(deliveryClient, unifiedDeliveryUrl));
  }
}
