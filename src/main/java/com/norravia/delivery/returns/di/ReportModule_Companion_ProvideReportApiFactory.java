/*
 * Dagger factory for ReportApi. Unlike the other API factories it takes three inputs: an
 * OkHttpClient, a base URL and a Retrofit Converter.Factory. get() resolves all three providers on
 * each call and passes them to ReportModule.Companion.provideReportApi. The returned API is
 * null-checked before it is handed to consumers. The static create method wraps the providers,
 * while provideReportApi can be called directly with concrete values.
 */
package com.norravia.delivery.returns.di;

import com.norravia.delivery.returns.data.remote.ReportApi;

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
public final class ReportModule_Companion_ProvideReportApiFactory implements Factory<ReportApi> {
  private final Provider<OkHttpClient> deliveryClientProvider;

  private final Provider<String> unifiedDeliveryUrlProvider;

  /**
   * Supplies the Retrofit converter the module uses to turn responses into objects. It is injected
   * here rather than fixed, so the report API can decode differently from the others.
   */
  private final Provider<Converter.Factory> converterFactoryProvider;

  public ReportModule_Companion_ProvideReportApiFactory(
      Provider<OkHttpClient> deliveryClientProvider, Provider<String> unifiedDeliveryUrlProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    this.deliveryClientProvider = deliveryClientProvider;
    this.unifiedDeliveryUrlProvider = unifiedDeliveryUrlProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public ReportApi get() {
    // The providers are resolved in order: client, URL, then converter factory. With no scope
    // recorded, each call asks the module for a new ReportApi.
    return provideReportApi(deliveryClientProvider.get(), unifiedDeliveryUrlProvider.get(), converterFactoryProvider.get());
  }

  public static ReportModule_Companion_ProvideReportApiFactory create(
      Provider<OkHttpClient> deliveryClientProvider, Provider<String> unifiedDeliveryUrlProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    return new ReportModule_Companion_ProvideReportApiFactory(deliveryClientProvider, unifiedDeliveryUrlProvider, converterFactoryProvider);
  }

  public static ReportApi provideReportApi(OkHttpClient deliveryClient, String unifiedDeliveryUrl,
      Converter.Factory converterFactory) {
    // Throws a NullPointerException if the module returns null, so a null ReportApi never reaches
    // an injection site.
    return Preconditions.checkNotNullFromProvides(ReportModule.Companion.provideReportApi(deliveryClient, unifiedDeliveryUrl, converterFactory));
  }
}
