/*
 * Builds the homepage REST client binding by passing one value from each of six providers to
 * HiltJobsHomepageModule.Companion.provideJobsHomepageRestClient. The class keeps no client, so
 * each get() builds a new one, and the singleton scope named in its metadata is kept by the
 * component that holds the factory. The static create and provideJobsHomepageRestClient let that
 * component make the factory or call the module method directly.
 */
package com.syletia.jobs.homepage.impl.wiring;

import com.norravia.common.network.adapter.SynchronousCallAdapterFactory;
import com.syletia.jobs.homepage.impl.network.rest.JobsHomepageRestClient;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Converter;

/**
 * The metadata names the scope and qualifier annotations that the module method carries.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class HiltJobsHomepageModule_Companion_ProvideJobsHomepageRestClientFactory implements Factory<JobsHomepageRestClient> {
  // One provider per argument, in the order of the module method's parameters; get() reads them in
  // that same order.
  private final Provider<String> baseUrlProvider;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<SynchronousCallAdapterFactory> callAdapterFactoryProvider;
  private final Provider<Converter.Factory> converterFactoryProvider;
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
  // Holds a boxed Boolean, which is unboxed to boolean when get() passes it on.
  private final Provider<Boolean> developerModeProvider;

  // Only stores the providers; nothing is fetched until get() is called.
  public HiltJobsHomepageModule_Companion_ProvideJobsHomepageRestClientFactory(Provider<String> baseUrlProvider, Provider<OkHttpClient> clientProvider, Provider<SynchronousCallAdapterFactory> callAdapterFactoryProvider, Provider<Converter.Factory> converterFactoryProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<Boolean> developerModeProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.clientProvider = clientProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.developerModeProvider = developerModeProvider;
  }

  // Each call fetches every provider again and builds a fresh client, so sharing one instance is
  // left to whoever holds this factory.
  @Override
  public JobsHomepageRestClient get() {
    return provideJobsHomepageRestClient(baseUrlProvider.get(), clientProvider.get(), callAdapterFactoryProvider.get(), converterFactoryProvider.get(), loggingInterceptorProvider.get(), developerModeProvider.get());
  }

  // Does the same as the constructor, for callers that use the static entry point.
  public static HiltJobsHomepageModule_Companion_ProvideJobsHomepageRestClientFactory create(Provider<String> baseUrlProvider, Provider<OkHttpClient> clientProvider, Provider<SynchronousCallAdapterFactory> callAdapterFactoryProvider, Provider<Converter.Factory> converterFactoryProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<Boolean> developerModeProvider) {
    return new HiltJobsHomepageModule_Companion_ProvideJobsHomepageRestClientFactory(baseUrlProvider, clientProvider, callAdapterFactoryProvider, converterFactoryProvider, loggingInterceptorProvider, developerModeProvider);
  }

  // Calls the module method directly and rejects a null result, so callers get a client or an
  // exception.
  public static JobsHomepageRestClient provideJobsHomepageRestClient(String baseUrl, OkHttpClient client, SynchronousCallAdapterFactory callAdapterFactory, Converter.Factory converterFactory, HttpLoggingInterceptor loggingInterceptor, boolean developerMode) {
    return Preconditions.checkNotNullFromProvides(HiltJobsHomepageModule.Companion.provideJobsHomepageRestClient(baseUrl, client, callAdapterFactory, converterFactory, loggingInterceptor, developerMode));
  }
}
