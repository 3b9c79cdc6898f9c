/*
 * Provides the NewChatService by passing a ChatNetworkConfig, an API-version interceptor, a
 * headers interceptor, a Retrofit converter factory and a logging interceptor to the module
 * companion's provideChatService. get() reads each of the five providers once, in that order, and
 * the static method rejects a null result with a NullPointerException. Nothing is cached here, so
 * the Singleton scope metadata is the only sign that the service is meant to be reused.
 */
package com.syletia.chat.impl.wiring;

import com.syletia.chat.ChatNetworkConfig;
import com.syletia.chat.impl.network.newchat.NewChatService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Interceptor;

import retrofit2.Converter;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ChatModule_Companion_ProvideChatServiceFactory implements Factory<NewChatService> {
  private final Provider<ChatNetworkConfig> configProvider;

  /**
   * Three providers have the same Interceptor type, so position alone separates API-version,
   * headers and logging; reordering the arguments in create() compiles silently but mixes them up.
   */
  private final Provider<Interceptor> apiVersionInterceptorProvider;

  private final Provider<Interceptor> headersInterceptorProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<Interceptor> loggingInterceptorProvider;

  public ChatModule_Companion_ProvideChatServiceFactory(
      Provider<ChatNetworkConfig> configProvider,
      Provider<Interceptor> apiVersionInterceptorProvider,
      Provider<Interceptor> headersInterceptorProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<Interceptor> loggingInterceptorProvider) {
    this.configProvider = configProvider;
    this.apiVersionInterceptorProvider = apiVersionInterceptorProvider;
    this.headersInterceptorProvider = headersInterceptorProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public NewChatService get() {
    return provideChatService(configProvider.get(), apiVersionInterceptorProvider.get(), headersInterceptorProvider.get(), converterFactoryProvider.get(), loggingInterceptorProvider.get());
  }

  public static ChatModule_Companion_ProvideChatServiceFactory create(
      Provider<ChatNetworkConfig> configProvider,
      Provider<Interceptor> apiVersionInterceptorProvider,
      Provider<Interceptor> headersInterceptorProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<Interceptor> loggingInterceptorProvider) {
    return new ChatModule_Companion_ProvideChatServiceFactory(configProvider, apiVersionInterceptorProvider, headersInterceptorProvider, converterFactoryProvider, loggingInterceptorProvider);
  }

  /**
   * Callers outside get() can use this with dependencies they have already built. The config comes
   * first, and the converter factory sits between the headers and logging interceptors, matching
   * the companion's parameter order.
   */
  public static NewChatService provideChatService(ChatNetworkConfig config,
      Interceptor apiVersionInterceptor, Interceptor headersInterceptor,
      Converter.Factory converterFactory, Interceptor loggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(ChatModule.Companion.provideChatService(config, apiVersionInterceptor, headersInterceptor, converterFactory, loggingInterceptor));
  }
}
