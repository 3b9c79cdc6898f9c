/*
 * Supplies the legacy ad-abuse API service to a Dagger graph under the javax.inject.Singleton
 * scope. The factory holds five providers. On each get call it asks each one for a value, in
 * parameter order, and passes the values to the companion module's provider method. The static
 * create and provideLegacyAdAbuseApiService methods let a component build the factory, or call the
 * module method directly with values it already holds.
 */
package com.norravia.adreport.data.di;

import com.norravia.adreport.data.LegacyAdAbuseApiService;
import com.norravia.common.network.adapter.SynchronousCallAdapterFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Converter;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdReportModule_Companion_ProvideLegacyAdAbuseApiServiceFactory implements Factory<LegacyAdAbuseApiService> {
  // Source of the service's base URL string. The class's QualifierMetadata lists
  // javax.inject.Named, so a name can tell this string binding apart from others of the same type.
  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<SynchronousCallAdapterFactory> callAdapterFactoryProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<Interceptor> loggingInterceptorProvider;

  public AdReportModule_Companion_ProvideLegacyAdAbuseApiServiceFactory(
      Provider<String> baseUrlProvider, Provider<OkHttpClient> clientProvider,
      Provider<SynchronousCallAdapterFactory> callAdapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<Interceptor> loggingInterceptorProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.clientProvider = clientProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public LegacyAdAbuseApiService get() {
    // Every provider is queried again on each call, so this factory keeps no instance of its own.
    // Any Singleton caching is applied by the component that wraps the factory.
    return provideLegacyAdAbuseApiService(baseUrlProvider.get(), clientProvider.get(), callAdapterFactoryProvider.get(), converterFactoryProvider.get(), loggingInterceptorProvider.get());
  }

  public static AdReportModule_Companion_ProvideLegacyAdAbuseApiServiceFactory create(
      Provider<String> baseUrlProvider, Provider<OkHttpClient> clientProvider,
      Provider<SynchronousCallAdapterFactory> callAdapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<Interceptor> loggingInterceptorProvider) {
    return new AdReportModule_Companion_ProvideLegacyAdAbuseApiServiceFactory(baseUrlProvider, clientProvider, callAdapterFactoryProvider, converterFactoryProvider, loggingInterceptorProvider);
  }

  public static LegacyAdAbuseApiService provideLegacyAdAbuseApiService(String baseUrl,
      OkHttpClient client, SynchronousCallAdapterFactory callAdapterFactory,
      Converter.Factory converterFactory, Interceptor loggingInterceptor) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException,
    // because this binding is not declared nullable.
    return Preconditions.checkNotNullFromProvides(AdReportModule.Companion.provideLegacyAdAbuseApiService(baseUrl, client, callAdapterFactory, converterFactory, loggingInterceptor));
  }
}
