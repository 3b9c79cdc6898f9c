/*
 * Provides the ApolloService by calling the module companion's provideApolloService with an auth
 * interceptor, a headers interceptor, a Retrofit converter factory and a logging interceptor. Each
 * dependency sits behind a provider that is read once per get(). The result must not be null:
 * checkNotNullFromProvides throws NullPointerException if the module returns null, so a missing
 * service fails at injection rather than at first use.
 */
package com.syletia.chat.impl.wiring;

import com.syletia.chat.impl.network.apollo.ApolloService;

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
public final class ChatModule_Companion_ProvideApolloServiceFactory implements Factory<ApolloService> {
  /**
   * The three Interceptor providers share one type, so only their position tells them apart;
   * swapping any two in create() or in the constructor still compiles but wires the wrong
   * interceptor into the service.
   */
  private final Provider<Interceptor> apolloAuthInterceptorProvider;

  private final Provider<Interceptor> headersInterceptorProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<Interceptor> loggingInterceptorProvider;

  public ChatModule_Companion_ProvideApolloServiceFactory(
      Provider<Interceptor> apolloAuthInterceptorProvider,
      Provider<Interceptor> headersInterceptorProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<Interceptor> loggingInterceptorProvider) {
    this.apolloAuthInterceptorProvider = apolloAuthInterceptorProvider;
    this.headersInterceptorProvider = headersInterceptorProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public ApolloService get() {
    // Values are read in the order auth, headers, converter, logging, which matches the companion
    // method's parameters one for one.
    return provideApolloService(apolloAuthInterceptorProvider.get(), headersInterceptorProvider.get(), converterFactoryProvider.get(), loggingInterceptorProvider.get());
  }

  public static ChatModule_Companion_ProvideApolloServiceFactory create(
      Provider<Interceptor> apolloAuthInterceptorProvider,
      Provider<Interceptor> headersInterceptorProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<Interceptor> loggingInterceptorProvider) {
    return new ChatModule_Companion_ProvideApolloServiceFactory(apolloAuthInterceptorProvider, headersInterceptorProvider, converterFactoryProvider, loggingInterceptorProvider);
  }

  public static ApolloService provideApolloService(Interceptor apolloAuthInterceptor,
      Interceptor headersInterceptor, Converter.Factory converterFactory,
      Interceptor loggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(ChatModule.Companion.provideApolloService(apolloAuthInterceptor, headersInterceptor, converterFactory, loggingInterceptor));
  }
}
