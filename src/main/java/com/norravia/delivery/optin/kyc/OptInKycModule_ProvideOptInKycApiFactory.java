/*
 * Supplies OptInKycApi to Dagger by delegating to OptInKycModule.INSTANCE.provideOptInKycApi. That
 * call takes an OkHttpClient, a Retrofit Converter.Factory and a staging flag, each read from its
 * own provider. get() resolves all three on every call, so this class caches nothing. The module's
 * result is checked for null before it is handed out.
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
public final class OptInKycModule_ProvideOptInKycApiFactory implements Factory<OptInKycApi> {
  private final Provider<OkHttpClient> deliveryClientProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<Boolean> isStagingProvider;

  public OptInKycModule_ProvideOptInKycApiFactory(
      Provider<OkHttpClient> deliveryClientProvider,
      Provider<Converter.Factory> converterFactoryProvider, Provider<Boolean> isStagingProvider) {
    this.deliveryClientProvider = deliveryClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.isStagingProvider = isStagingProvider;
  }

  @Override
  public OptInKycApi get() {
    // The staging Boolean is unboxed for the static method, so a null from isStagingProvider
    // throws NullPointerException here.
    return provideOptInKycApi(deliveryClientProvider.get(), converterFactoryProvider.get(), isStagingProvider.get());
  }

  public static OptInKycModule_ProvideOptInKycApiFactory create(
      Provider<OkHttpClient> deliveryClientProvider,
      Provider<Converter.Factory> converterFactoryProvider, Provider<Boolean> isStagingProvider) {
    return new OptInKycModule_ProvideOptInKycApiFactory(deliveryClientProvider, converterFactoryProvider, isStagingProvider);
  }

  public static OptInKycApi provideOptInKycApi(OkHttpClient deliveryClient,
      Converter.Factory converterFactory, boolean isStaging) {
    // checkNotNullFromProvides throws if the module method returns null, so a null API fails at
    // this call rather than later inside a consumer.
    return Preconditions.checkNotNullFromProvides(OptInKycModule.INSTANCE.provideOptInKycApi(deliveryClient, converterFactory, isStaging));
  }
}
