/*
 * Supplies the I2DeeplinkService. get() resolves the base URL, the HTTP_I2 client and the Kotlin
 * converter factory, then hands them to I2Module.provideI2DeeplinkService. No call adapter is
 * passed, unlike the I2Service factory.
 */
package com.norravia.common.legacy.i2Api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Converter;

/**
 * Marked Singleton, but the factory stores no instance, so each get() builds a new Retrofit and a
 * new service.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class I2Module_ProvideI2DeeplinkServiceFactory implements Factory<I2DeeplinkService> {
  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  public I2Module_ProvideI2DeeplinkServiceFactory(Provider<String> baseUrlProvider,
      Provider<OkHttpClient> clientProvider, Provider<Converter.Factory> converterFactoryProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.clientProvider = clientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public I2DeeplinkService get() {
    // The values are resolved in the order base URL, client, converter, matching the module
    // method's parameters.
    return provideI2DeeplinkService(baseUrlProvider.get(), clientProvider.get(), converterFactoryProvider.get());
  }

  public static I2Module_ProvideI2DeeplinkServiceFactory create(Provider<String> baseUrlProvider,
      Provider<OkHttpClient> clientProvider, Provider<Converter.Factory> converterFactoryProvider) {
    return new I2Module_ProvideI2DeeplinkServiceFactory(baseUrlProvider, clientProvider, converterFactoryProvider);
  }

  public static I2DeeplinkService provideI2DeeplinkService(String baseUrl, OkHttpClient client,
      Converter.Factory converterFactory) {
    // A null service from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(I2Module.INSTANCE.provideI2DeeplinkService(baseUrl, client, converterFactory));
  }
}
