/*
 * Supplies the I2Service. get() resolves the base URL, the HTTP_I2 client, the
 * SynchronousCallAdapterFactory and the Kotlin converter factory, then passes them to
 * I2Module.provideI2Service, which builds the Retrofit instance and creates the service. The call
 * adapter is the one dependency the deep-link service's factory does not take.
 */
package com.norravia.common.legacy.i2Api;

import com.norravia.common.network.adapter.SynchronousCallAdapterFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import pl.velvolin.logic.connection.services.i2api.I2Service;
import retrofit2.Converter;

/**
 * Singleton scope is recorded for the component, but this class caches nothing.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class I2Module_ProvideI2ServiceFactory implements Factory<I2Service> {
  private final Provider<String> baseUrlProvider;
  private final Provider<OkHttpClient> clientProvider;
  // The call adapter shapes what I2Service's methods return. Like the other dependencies, it is
  // resolved only when get() runs.
  private final Provider<SynchronousCallAdapterFactory> callAdapterFactoryProvider;
  private final Provider<Converter.Factory> converterFactoryProvider;

  public I2Module_ProvideI2ServiceFactory(Provider<String> baseUrlProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<SynchronousCallAdapterFactory> callAdapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.clientProvider = clientProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public I2Service get() {
    // The four values go in the module method's parameter order: base URL, client, call adapter,
    // converter.
    return provideI2Service(baseUrlProvider.get(), clientProvider.get(), callAdapterFactoryProvider.get(), converterFactoryProvider.get());
  }

  public static I2Module_ProvideI2ServiceFactory create(Provider<String> baseUrlProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<SynchronousCallAdapterFactory> callAdapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    return new I2Module_ProvideI2ServiceFactory(baseUrlProvider, clientProvider, callAdapterFactoryProvider, converterFactoryProvider);
  }

  public static I2Service provideI2Service(String baseUrl, OkHttpClient client,
      SynchronousCallAdapterFactory callAdapterFactory, Converter.Factory converterFactory) {
    // checkNotNullFromProvides turns a null service into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(I2Module.INSTANCE.provideI2Service(baseUrl, client, callAdapterFactory, converterFactory));
  }
}
