/*
 * Supplies the filters API service to the dependency graph by calling ApiModule's provider method
 * with a base URL, an OkHttp client, a Retrofit converter factory and an interceptor. Each of the
 * four inputs comes from its own Provider, held in a field from construction. get() fetches them
 * and passes them to the static provideFiltersApiService, which a caller that already holds the
 * four values can call directly. The scope metadata marks the binding with the Singleton scope
 * annotation.
 */
package com.norravia.listing.filters.di;

import com.norravia.listing.filters.api.FiltersApiService;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiModule_ProvideFiltersApiServiceFactory implements Factory<FiltersApiService> {
  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<Interceptor> loggingInterceptorProvider;

  public ApiModule_ProvideFiltersApiServiceFactory(Provider<String> baseUrlProvider,
      Provider<OkHttpClient> clientProvider, Provider<Converter.Factory> converterFactoryProvider,
      Provider<Interceptor> loggingInterceptorProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.clientProvider = clientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public FiltersApiService get() {
    // The providers are asked for their values on every call, in constructor order; whether those
    // are new objects depends on how each is bound.
    return provideFiltersApiService(baseUrlProvider.get(), clientProvider.get(), converterFactoryProvider.get(), loggingInterceptorProvider.get());
  }

  // create only stores the providers; nothing is built until get() runs.
  public static ApiModule_ProvideFiltersApiServiceFactory create(
      Provider<String> baseUrlProvider, Provider<OkHttpClient> clientProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<Interceptor> loggingInterceptorProvider) {
    return new ApiModule_ProvideFiltersApiServiceFactory(baseUrlProvider, clientProvider, converterFactoryProvider, loggingInterceptorProvider);
  }

  public static FiltersApiService provideFiltersApiService(String baseUrl,
      OkHttpClient client, Converter.Factory converterFactory, Interceptor loggingInterceptor) {
    // A null returned by the module method throws here instead of entering the graph.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideFiltersApiService(baseUrl, client, converterFactory, loggingInterceptor));
  }
}
