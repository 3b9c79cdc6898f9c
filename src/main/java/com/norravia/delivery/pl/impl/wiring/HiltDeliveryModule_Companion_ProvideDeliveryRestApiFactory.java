/*
 * Dagger factory for a DeliveryApi built by HiltDeliveryModule.Companion.provideDeliveryRestApi
 * from a named OkHttpClient and a host string. get() resolves both providers, forwards them to the
 * module and null-checks the result. The Singleton scope is only recorded in the metadata; under
 * Dagger, the component caches the result, while this factory builds anew on each get().
 */
package com.norravia.delivery.pl.impl.wiring;

import com.norravia.delivery.pl.impl.data.remote.DeliveryApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class HiltDeliveryModule_Companion_ProvideDeliveryRestApiFactory implements Factory<DeliveryApi> {
  private final Provider<OkHttpClient> deliveryClientProvider;

  private final Provider<String> deliveryHostProvider;

  public HiltDeliveryModule_Companion_ProvideDeliveryRestApiFactory(
      Provider<OkHttpClient> deliveryClientProvider, Provider<String> deliveryHostProvider) {
    this.deliveryClientProvider = deliveryClientProvider;
    this.deliveryHostProvider = deliveryHostProvider;
  }

  @Override
  public DeliveryApi get() {
    // The client is resolved before the host, and both are looked up again on every call.
    return provideDeliveryRestApi(deliveryClientProvider.get(), deliveryHostProvider.get());
  }

  public static HiltDeliveryModule_Companion_ProvideDeliveryRestApiFactory create(
      Provider<OkHttpClient> deliveryClientProvider, Provider<String> deliveryHostProvider) {
    return new HiltDeliveryModule_Companion_ProvideDeliveryRestApiFactory(deliveryClientProvider, deliveryHostProvider);
  }

  public static DeliveryApi provideDeliveryRestApi(OkHttpClient deliveryClient,
      String deliveryHost) {
    // A null DeliveryApi from the module method fails here with NullPointerException rather than
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(HiltDeliveryModule.Companion.provideDeliveryRestApi(deliveryClient, deliveryHost));
  }
}
