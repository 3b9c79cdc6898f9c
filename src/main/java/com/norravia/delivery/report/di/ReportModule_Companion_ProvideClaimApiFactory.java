/*
 * Produces the ClaimApi client by passing a Retrofit Converter.Factory, an OkHttpClient and the
 * unified delivery URL string to ReportModule.Companion.provideClaimApi. create only stores the
 * three providers. Each get() pulls a value from all of them before delegating, so the client is
 * built from whatever they return at that moment.
 */
package com.norravia.delivery.report.di;

import com.norravia.delivery.report.data.ClaimApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ReportModule_Companion_ProvideClaimApiFactory implements Factory<ClaimApi> {
  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<OkHttpClient> deliveryClientProvider;

  /**
   * Qualified String binding, and the Named qualifier listed in the metadata is what keeps it
   * apart from other String bindings in the graph.
   */
  private final Provider<String> unifiedDeliveryUrlProvider;

  public ReportModule_Companion_ProvideClaimApiFactory(
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<OkHttpClient> deliveryClientProvider,
      Provider<String> unifiedDeliveryUrlProvider) {
    this.converterFactoryProvider = converterFactoryProvider;
    this.deliveryClientProvider = deliveryClientProvider;
    this.unifiedDeliveryUrlProvider = unifiedDeliveryUrlProvider;
  }

  @Override
  public ClaimApi get() {
    // Values are passed in the same order as provideClaimApi's parameters: converter, client, then
    // URL.
    return provideClaimApi(converterFactoryProvider.get(), deliveryClientProvider.get(), unifiedDeliveryUrlProvider.get());
  }

  public static ReportModule_Companion_ProvideClaimApiFactory create(
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<OkHttpClient> deliveryClientProvider,
      Provider<String> unifiedDeliveryUrlProvider) {
    return new ReportModule_Companion_ProvideClaimApiFactory(converterFactoryProvider, deliveryClientProvider, unifiedDeliveryUrlProvider);
  }

  /**
   * Lets code that already holds the three values build the client without going through
   * providers; get() routes through here too, so both paths share the null check.
   */
  public static ClaimApi provideClaimApi(Converter.Factory converterFactory,
      OkHttpClient deliveryClient, String unifiedDeliveryUrl) {
    // A null ClaimApi from the module makes checkNotNullFromProvides throw NullPointerException at
    // once.
    return Preconditions.checkNotNullFromProvides(ReportModule.Companion.provideClaimApi(converterFactory, deliveryClient, unifiedDeliveryUrl));
  }
}
