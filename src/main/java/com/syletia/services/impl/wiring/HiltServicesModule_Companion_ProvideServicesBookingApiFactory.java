/*
 * Supplies the ServicesBookingApi by delegating to provideServicesBookingApi on the
 * HiltServicesModule companion object. It feeds that method the API config, an OkHttpClient, a
 * Retrofit converter factory and an interceptor. All four inputs are kept as providers and
 * resolved only in get(). The scope metadata records javax.inject.Singleton, yet this class keeps
 * no instance: each get() calls the module method again.
 */
package com.syletia.services.impl.wiring;

import com.norravia.services.common.impl.data.ServicesBookingApi;
import com.norravia.services.common.impl.network.ServicesApiConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Converter;

/**
 * The metadata marks the provided API as singleton-scoped and records that at least one input
 * carries a javax.inject.Named qualifier. This class does not enforce either one.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HiltServicesModule_Companion_ProvideServicesBookingApiFactory implements Factory<ServicesBookingApi> {
  private final Provider<ServicesApiConfig> servicesApiConfigProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<Interceptor> loggingInterceptorProvider;

  public HiltServicesModule_Companion_ProvideServicesBookingApiFactory(
      Provider<ServicesApiConfig> servicesApiConfigProvider, Provider<OkHttpClient> clientProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<Interceptor> loggingInterceptorProvider) {
    this.servicesApiConfigProvider = servicesApiConfigProvider;
    this.clientProvider = clientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public ServicesBookingApi get() {
    // The arguments must follow the module method's order: config, client, converter factory, then
    // interceptor.
    return provideServicesBookingApi(servicesApiConfigProvider.get(), clientProvider.get(), converterFactoryProvider.get(), loggingInterceptorProvider.get());
  }

  public static HiltServicesModule_Companion_ProvideServicesBookingApiFactory create(
      Provider<ServicesApiConfig> servicesApiConfigProvider, Provider<OkHttpClient> clientProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<Interceptor> loggingInterceptorProvider) {
    return new HiltServicesModule_Companion_ProvideServicesBookingApiFactory(servicesApiConfigProvider, clientProvider, converterFactoryProvider, loggingInterceptorProvider);
  }

  public static ServicesBookingApi provideServicesBookingApi(ServicesApiConfig servicesApiConfig,
      OkHttpClient client, Converter.Factory converterFactory, Interceptor loggingInterceptor) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null. A
    // missing API therefore fails here, at provision, rather than later where the API is used.
    return Preconditions.checkNotNullFromProvides(HiltServicesModule.Companion.provideServicesBookingApi(servicesApiConfig, client, converterFactory, loggingInterceptor));
  }
}
