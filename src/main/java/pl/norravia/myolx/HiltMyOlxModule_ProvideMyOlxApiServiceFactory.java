/*
 * Supplies MyOlxApiService by passing five dependencies to HiltMyOlxModule. The dependencies are a
 * base URL string, an OkHttpClient, a SynchronousCallAdapterFactory, a Converter.Factory and an
 * Interceptor. get resolves all five providers in that order and passes them to the static
 * provideMyOlxApiService. That method calls the module through its INSTANCE field and rejects a
 * null result.
 */
package pl.norravia.myolx;

import com.norravia.common.network.adapter.SynchronousCallAdapterFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import pl.norravia.myolx.repository.MyOlxApiService;

import retrofit2.Converter;

/**
 * Singleton scope is recorded here, but get keeps no instance and calls the module each time. Any
 * sharing of one service must come from whatever holds this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class HiltMyOlxModule_ProvideMyOlxApiServiceFactory implements Factory<MyOlxApiService> {
  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<SynchronousCallAdapterFactory> callAdapterFactoryProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<Interceptor> loggingInterceptorProvider;

  public HiltMyOlxModule_ProvideMyOlxApiServiceFactory(Provider<String> baseUrlProvider,
      Provider<OkHttpClient> clientProvider,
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
  public MyOlxApiService get() {
    // All five providers are resolved before the module method runs, so a failure in any one of
    // them stops the service from being built.
    return provideMyOlxApiService(baseUrlProvider.get(), clientProvider.get(), callAdapterFactoryProvider.get(), converterFactoryProvider.get(), loggingInterceptorProvider.get());
  }

  public static HiltMyOlxModule_ProvideMyOlxApiServiceFactory create(
      Provider<String> baseUrlProvider, Provider<OkHttpClient> clientProvider,
      Provider<SynchronousCallAdapterFactory> callAdapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<Interceptor> loggingInterceptorProvider) {
    return new HiltMyOlxModule_ProvideMyOlxApiServiceFactory(baseUrlProvider, clientProvider, callAdapterFactoryProvider, converterFactoryProvider, loggingInterceptorProvider);
  }

  /**
   * Can be called without providers when the five values are already at hand; it gives the same
   * null check as get.
   */
  public static MyOlxApiService provideMyOlxApiService(String baseUrl, OkHttpClient client,
      SynchronousCallAdapterFactory callAdapterFactory, Converter.Factory converterFactory,
      Interceptor loggingInterceptor) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of get never receive a null service.
    return Preconditions.checkNotNullFromProvides(HiltMyOlxModule.INSTANCE.provideMyOlxApiService(baseUrl, client, callAdapterFactory, converterFactory, loggingInterceptor));
  }
}
