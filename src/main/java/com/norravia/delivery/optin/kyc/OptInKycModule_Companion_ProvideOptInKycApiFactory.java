/*
 * Builds the OptInKycApi for injection from an OkHttp client, a Retrofit converter factory and a
 * staging flag. Each get call pulls a value from all three providers and passes them to
 * OptInKycModule.Companion.provideOptInKycApi. A null result from that method is rejected.
 */
package com.norravia.delivery.optin.kyc;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OptInKycModule_Companion_ProvideOptInKycApiFactory implements Factory<OptInKycApi> {
  private final Provider<OkHttpClient> deliveryClientProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  // Boxed flag. It is unboxed when passed to provideOptInKycApi, so a provider returning null
  // would throw a NullPointerException there.
  private final Provider<Boolean> isStagingProvider;

  public OptInKycModule_Companion_ProvideOptInKycApiFactory(
      Provider<OkHttpClient> deliveryClientProvider,
      Provider<Converter.Factory> converterFactoryProvider, Provider<Boolean> isStagingProvider) {
    this.deliveryClientProvider = deliveryClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.isStagingProvider = isStagingProvider;
  }

  @Override
  public OptInKycApi get() {
    // The providers are read on every call and not cached here, so whether the client or converter
    // is shared depends on how those providers are scoped.
    return provideOptInKycApi(deliveryClientProvider.get(), converterFactoryProvider.get(), isStagingProvider.get());
  }

  public static OptInKycModule_Companion_ProvideOptInKycApiFactory create(
      Provider<OkHttpClient> deliveryClientProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<Boolean> isStagingProvider) {
    return new OptInKycModule_Companion_ProvideOptInKycApiFactory(deliveryClientProvider, converterFactoryProvider, isStagingProvider);
  }

  public static OptInKycApi provideOptInKycApi(OkHttpClient deliveryClient,
      Converter.Factory converterFactory, boolean isStaging) {
    // Throws if the module returns null, so callers never receive a null OptInKycApi.
    return Preconditions.checkNotNullFromProvides(OptInKycModule.Companion.provideOptInKycApi(deliveryClient, converterFactory, isStaging));
  }
}
