/*
 * Dagger factory that builds a FulfillmentApi from an OkHttpClient and a base URL string, both
 * taken from providers with Named qualifiers. get() resolves both providers on each call and
 * delegates to FulfillmentModule.Companion.provideFulfillmentApi. The result is null-checked. The
 * static create and provideFulfillmentApi methods let a component build the factory or call the
 * module directly.
 */
package com.norravia.delivery.returns.di;

import com.norravia.delivery.returns.data.remote.FulfillmentApi;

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
public final class FulfillmentModule_Companion_ProvideFulfillmentApiFactory implements Factory<FulfillmentApi> {
  private final Provider<OkHttpClient> deliveryClientProvider;

  /**
   * A plain String provider, so the qualifier is the only thing that separates this URL from any
   * other bound String.
   */
  private final Provider<String> unifiedDeliveryUrlProvider;

  public FulfillmentModule_Companion_ProvideFulfillmentApiFactory(
      Provider<OkHttpClient> deliveryClientProvider, Provider<String> unifiedDeliveryUrlProvider) {
    this.deliveryClientProvider = deliveryClientProvider;
    this.unifiedDeliveryUrlProvider = unifiedDeliveryUrlProvider;
  }

  @Override
  public FulfillmentApi get() {
    // The client is fetched before the URL. Each call builds a new API object unless the component
    // scopes it.
    return provideFulfillmentApi(deliveryClientProvider.get(), unifiedDeliveryUrlProvider.get());
  }

  public static FulfillmentModule_Companion_ProvideFulfillmentApiFactory create(
      Provider<OkHttpClient> deliveryClientProvider,
      Provider<String> unifiedDeliveryUrlProvider) {
    return new FulfillmentModule_Companion_ProvideFulfillmentApiFactory(deliveryClientProvider, unifiedDeliveryUrlProvider);
  }

  public static FulfillmentApi provideFulfillmentApi(OkHttpClient deliveryClient,
      String unifiedDeliveryUrl) {
    // Throws a NullPointerException if the module returns null rather than passing null on to
    // consumers.
    return Preconditions.checkNotNullFromProvides(FulfillmentModule.Companion.provideFulfillmentApi(deliveryClient, unifiedDeliveryUrl));
  }
}
