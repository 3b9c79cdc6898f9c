/*
 * Supplies CvApiService as a Dagger Factory. It takes five dependencies from their providers and
 * hands them to UserProfileDataModule.Companion.provideCvApiService. get() does no caching of its
 * own. Each call fetches the base URL, client, call adapter factory, logging interceptor and
 * converter factory in that order, then calls the module method again. A null from the module
 * method becomes an exception rather than a null service.
 */
package com.norravia.useraccounts.profile.data.di;

import com.norravia.common.network.adapter.SynchronousCallAdapterFactory;
import com.norravia.useraccounts.profile.data.source.cv.CvApiService;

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
public final class UserProfileDataModule_Companion_ProvideCvApiServiceFactory implements Factory<CvApiService> {
  /**
   * Providers are stored instead of values, so each dependency is only resolved when get runs.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<SynchronousCallAdapterFactory> callAdapterFactoryProvider;

  private final Provider<Interceptor> loggingInterceptorProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  public UserProfileDataModule_Companion_ProvideCvApiServiceFactory(
      Provider<String> baseUrlProvider, Provider<OkHttpClient> clientProvider,
      Provider<SynchronousCallAdapterFactory> callAdapterFactoryProvider,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.clientProvider = clientProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public CvApiService get() {
    // The argument order must match the module method's parameter order.
    return provideCvApiService(baseUrlProvider.get(), clientProvider.get(), callAdapterFactoryProvider.get(), loggingInterceptorProvider.get(), converterFactoryProvider.get());
  }

  /**
   * Static entry point that takes the same five providers as the constructor.
   */
  public static UserProfileDataModule_Companion_ProvideCvApiServiceFactory create(
      Provider<String> baseUrlProvider, Provider<OkHttpClient> clientProvider,
      Provider<SynchronousCallAdapterFactory> callAdapterFactoryProvider,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    return new UserProfileDataModule_Companion_ProvideCvApiServiceFactory(baseUrlProvider, clientProvider, callAdapterFactoryProvider, loggingInterceptorProvider, converterFactoryProvider);
  }

  /**
   * Callable without a factory instance. It skips the providers and takes already resolved values.
   */
  public static CvApiService provideCvApiService(String baseUrl, OkHttpClient client,
      SynchronousCallAdapterFactory callAdapterFactory, Interceptor loggingInterceptor,
      Converter.Factory converterFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so this
    // method never hands back a null CvApiService.
    return Preconditions.checkNotNullFromProvides(UserProfileDataModule.Companion.provideCvApiService(baseUrl, client, callAdapterFactory, loggingInterceptor, converterFactory));
  }
}
