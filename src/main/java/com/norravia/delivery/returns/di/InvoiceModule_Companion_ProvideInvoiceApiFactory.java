/*
 * Dagger factory for InvoiceApi. It follows the same pattern as the other API factories: get()
 * pulls a Named-qualified OkHttpClient and base URL from providers and delegates to
 * InvoiceModule.Companion.provideInvoiceApi. A null result is rejected. No scope is recorded, so
 * this factory applies no caching of its own.
 */
package com.norravia.delivery.returns.di;

import com.norravia.delivery.returns.data.remote.InvoiceApi;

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
public final class InvoiceModule_Companion_ProvideInvoiceApiFactory implements Factory<InvoiceApi> {
  private final Provider<OkHttpClient> deliveryClientProvider;

  private final Provider<String> unifiedDeliveryUrlProvider;

  public InvoiceModule_Companion_ProvideInvoiceApiFactory(
      Provider<OkHttpClient> deliveryClientProvider, Provider<String> unifiedDeliveryUrlProvider) {
    this.deliveryClientProvider = deliveryClientProvider;
    this.unifiedDeliveryUrlProvider = unifiedDeliveryUrlProvider;
  }

  @Override
  public InvoiceApi get() {
    // Both providers are resolved afresh on every call, so each get() yields whatever the module
    // builds from the current client and URL.
    return provideInvoiceApi(deliveryClientProvider.get(), unifiedDeliveryUrlProvider.get());
  }

  public static InvoiceModule_Companion_ProvideInvoiceApiFactory create(
      Provider<OkHttpClient> deliveryClientProvider,
      Provider<String> unifiedDeliveryUrlProvider) {
    return new InvoiceModule_Companion_ProvideInvoiceApiFactory(deliveryClientProvider, unifiedDeliveryUrlProvider);
  }

  public static InvoiceApi provideInvoiceApi(OkHttpClient deliveryClient,
      String unifiedDeliveryUrl) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException at injection
    // time.
    return Preconditions.checkNotNullFromProvides(InvoiceModule.Companion.provideInvoiceApi(deliveryClient, unifiedDeliveryUrl));
  }
}
