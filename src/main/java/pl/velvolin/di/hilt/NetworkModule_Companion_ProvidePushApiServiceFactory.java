/*
 * Builds a PushApi by passing a base URL string, an OkHttpClient, a synchronous call adapter
 * factory, a Retrofit converter factory and an interceptor to the NetworkModule companion method.
 * The constructor stores the five providers. On every call, get() pulls a value from each and
 * hands them to the static provide method, which rejects a null result. The Singleton annotation
 * is only metadata here: this class keeps no PushApi between calls, so each get() invokes the
 * module method again.
 */
package pl.velvolin.di.hilt;

import com.norravia.common.network.adapter.SynchronousCallAdapterFactory;
import com.norravia.fcm.push.PushApi;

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
public final class NetworkModule_Companion_ProvidePushApiServiceFactory implements Factory<PushApi> {
  /**
   * Held as providers rather than values, so nothing is resolved until get() runs.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<SynchronousCallAdapterFactory> callAdapterFactoryProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<Interceptor> loggingInterceptorProvider;

  public NetworkModule_Companion_ProvidePushApiServiceFactory(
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
  public PushApi get() {
    // Providers are queried left to right in parameter order, and if any of them throws, the
    // module method is never reached.
    return providePushApiService(baseUrlProvider.get(), clientProvider.get(), callAdapterFactoryProvider.get(), converterFactoryProvider.get(), loggingInterceptorProvider.get());
  }

  public static NetworkModule_Companion_ProvidePushApiServiceFactory create(
      Provider<String> baseUrlProvider, Provider<OkHttpClient> clientProvider,
      Provider<SynchronousCallAdapterFactory> callAdapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<Interceptor> loggingInterceptorProvider) {
    return new NetworkModule_Companion_ProvidePushApiServiceFactory(baseUrlProvider, clientProvider, callAdapterFactoryProvider, converterFactoryProvider, loggingInterceptorProvider);
  }

  /**
   * Static, so callers that already hold the five values can build the service without a factory
   * instance; a null return from the module method raises NullPointerException.
   */
  public static PushApi providePushApiService(String baseUrl, OkHttpClient client,
      SynchronousCallAdapterFactory callAdapterFactory, Converter.Factory converterFactory,
      Interceptor loggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.providePushApiService(baseUrl, client, callAdapterFactory, converterFactory, loggingInterceptor));
  }
}
