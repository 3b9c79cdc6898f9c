/*
 * Supplies CMTService by delegating to the HiltCMTModule singleton. get() reads the client, base
 * URL, call adapter factory, logging interceptor and converter factory from its five stored
 * providers, in that order. It passes them to the static provideCMTService, which returns the
 * module's result after passing it through e_2.d. create() only stores the providers; nothing is
 * built until get() runs.
 */
package pl.velvolin.data.category.cmt.di;

import g.a.a;

import shared.network.api.retrofit.adapter.CallAdapterFactory;

import e.c.e_2;

import k.u;
import k.x;

import pl.velvolin.data.category.cmt.repository.CMTService;

import retrofit2.Converter;

public final class HiltCMTModule_ProvideCMTServiceFactory implements a {
  private final a<x> clientProvider;

  private final a<String> baseUrlProvider;

  private final a<CallAdapterFactory> callAdapterFactoryProvider;

  private final a<u> loggingInterceptorProvider;

  private final a<Converter.Factory> converterFactoryProvider;

  public HiltCMTModule_ProvideCMTServiceFactory(a<x> clientProvider,
      a<String> baseUrlProvider, a<CallAdapterFactory> callAdapterFactoryProvider,
      a<u> loggingInterceptorProvider,
      a<Converter.Factory> converterFactoryProvider) {
    this.clientProvider = clientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public CMTService get() {
    // Every stored provider is queried again on each call, and this class keeps no built service
    // of its own.
    return provideCMTService(clientProvider.get(), baseUrlProvider.get(), callAdapterFactoryProvider.get(), loggingInterceptorProvider.get(), converterFactoryProvider.get());
  }

  public static HiltCMTModule_ProvideCMTServiceFactory create(
      a<x> clientProvider, a<String> baseUrlProvider,
      a<CallAdapterFactory> callAdapterFactoryProvider,
      a<u> loggingInterceptorProvider,
      a<Converter.Factory> converterFactoryProvider) {
    return new HiltCMTModule_ProvideCMTServiceFactory(clientProvider, baseUrlProvider, callAdapterFactoryProvider, loggingInterceptorProvider, converterFactoryProvider);
  }

  /**
   * Static, so the same construction can run from the five values directly, without a factory
   * instance or its providers.
   */
  public static CMTService provideCMTService(x client, String baseUrl,
      CallAdapterFactory callAdapterFactory, u loggingInterceptor,
      Converter.Factory converterFactory) {
    return e_2.d(HiltCMTModule.INSTANCE.provideCMTService(client, baseUrl, callAdapterFactory, loggingInterceptor, converterFactory));
  }
}
