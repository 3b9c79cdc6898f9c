/*
 * Supplies an I2DeeplinkService by resolving eight inputs and passing them to
 * NetworkModule.Companion.provideI2DeeplinkService. The inputs include a base URL string, a
 * Retrofit converter factory, a synchronous call adapter factory and two interceptors.
 * Construction through create or the constructor only stores providers, so no input is resolved
 * until get runs. Each get call resolves every provider again, forwards the values in the module
 * method's parameter order and rejects a null service. The singleton scope and the
 * ApplicationContext and Named qualifiers appear only as annotation metadata, and this class keeps
 * no instance between calls.
 */
package pl.velvolin.di.hilt;

import android.content.Context;

import com.norravia.common.auth.AnonymousAuthManager;
import com.norravia.common.legacy.i2Api.I2DeeplinkService;
import com.norravia.common.network.adapter.SynchronousCallAdapterFactory;
import com.norravia.common.network.interceptors.UserAgentInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Interceptor;

import pl.velvolin.config.AppConfig;

import retrofit2.Converter;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "javax.inject.Named"})
@DaggerGenerated
public final class NetworkModule_Companion_ProvideI2DeeplinkServiceFactory implements Factory<I2DeeplinkService> {
  private final Provider<Context> contextProvider;

  private final Provider<AppConfig> configProvider;

  // The base URL reaches the module method as an ordinary String, and get resolves it fresh on
  // every call instead of reading it once at construction.
  private final Provider<String> baseUrlProvider;

  private final Provider<SynchronousCallAdapterFactory> callAdapterFactoryProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<Interceptor> loggingInterceptorProvider;

  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private final Provider<AnonymousAuthManager> anonymousAuthManagerProvider;

  public NetworkModule_Companion_ProvideI2DeeplinkServiceFactory(Provider<Context> contextProvider,
      Provider<AppConfig> configProvider, Provider<String> baseUrlProvider,
      Provider<SynchronousCallAdapterFactory> callAdapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<AnonymousAuthManager> anonymousAuthManagerProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.anonymousAuthManagerProvider = anonymousAuthManagerProvider;
  }

  @Override
  public I2DeeplinkService get() {
    // All eight providers are resolved on each call, in exactly the order the module method
    // declares its parameters. Providers with compatible types, such as the generic Interceptor
    // and the user-agent interceptor if one can stand for the other, must not be swapped, because
    // the compiler would not catch it. The service is not cached here, so repeated calls may each
    // build a new one.
    return provideI2DeeplinkService(contextProvider.get(), configProvider.get(), baseUrlProvider.get(), callAdapterFactoryProvider.get(), converterFactoryProvider.get(), loggingInterceptorProvider.get(), userAgentInterceptorProvider.get(), anonymousAuthManagerProvider.get());
  }

  public static NetworkModule_Companion_ProvideI2DeeplinkServiceFactory create(
      Provider<Context> contextProvider, Provider<AppConfig> configProvider,
      Provider<String> baseUrlProvider,
      Provider<SynchronousCallAdapterFactory> callAdapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<AnonymousAuthManager> anonymousAuthManagerProvider) {
    // Creating the factory resolves nothing, so it can be wired into the graph before any of the
    // eight dependencies exist.
    return new NetworkModule_Companion_ProvideI2DeeplinkServiceFactory(contextProvider, configProvider, baseUrlProvider, callAdapterFactoryProvider, converterFactoryProvider, loggingInterceptorProvider, userAgentInterceptorProvider, anonymousAuthManagerProvider);
  }

  public static I2DeeplinkService provideI2DeeplinkService(Context context, AppConfig config,
      String baseUrl, SynchronousCallAdapterFactory callAdapterFactory,
      Converter.Factory converterFactory, Interceptor loggingInterceptor,
      UserAgentInterceptor userAgentInterceptor, AnonymousAuthManager anonymousAuthManager) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException,
    // so the null never reaches callers.
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideI2DeeplinkService(context, config, baseUrl, callAdapterFactory, converterFactory, loggingInterceptor, userAgentInterceptor, anonymousAuthManager));
  }
}
