/*
 * Builds the section-flow Retrofit from an OkHttpClient, a base URL string and an Interceptor, and
 * leaves the assembly to SectionFlowModule.Companion.provideSectionFlowRetrofit. The qualifiers
 * recorded in QualifierMetadata, SectionFlow and Named, are how the graph tells this Retrofit and
 * its inputs apart from other bindings of the same types. The resulting Retrofit feeds the
 * FulfillmentApi and InvoiceApi factories in this package.
 */
package com.norravia.delivery.sectionflow;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata({
    "com.norravia.delivery.sectionflow.SectionFlow",
    "javax.inject.Named"
})
@DaggerGenerated
public final class SectionFlowModule_Companion_ProvideSectionFlowRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<Interceptor> headerRemoverInterceptorProvider;

  public SectionFlowModule_Companion_ProvideSectionFlowRetrofitFactory(
      Provider<OkHttpClient> clientProvider, Provider<String> baseUrlProvider,
      Provider<Interceptor> headerRemoverInterceptorProvider) {
    this.clientProvider = clientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.headerRemoverInterceptorProvider = headerRemoverInterceptorProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are taken in the order client, base URL, interceptor. If one provider throws, the
    // later ones are never called.
    return provideSectionFlowRetrofit(clientProvider.get(), baseUrlProvider.get(), headerRemoverInterceptorProvider.get());
  }

  public static SectionFlowModule_Companion_ProvideSectionFlowRetrofitFactory create(
      Provider<OkHttpClient> clientProvider, Provider<String> baseUrlProvider,
      Provider<Interceptor> headerRemoverInterceptorProvider) {
    return new SectionFlowModule_Companion_ProvideSectionFlowRetrofitFactory(clientProvider, baseUrlProvider, headerRemoverInterceptorProvider);
  }

  public static Retrofit provideSectionFlowRetrofit(OkHttpClient client, String baseUrl,
      Interceptor headerRemoverInterceptor) {
    // A null Retrofit from the module method makes checkNotNullFromProvides throw
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(SectionFlowModule.Companion.provideSectionFlowRetrofit(client, baseUrl, headerRemoverInterceptor));
  }
}
