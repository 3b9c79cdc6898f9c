/*
 * Builds the OfferedProductsApi binding from an OkHttpClient, an OfferedProductsServiceConfig, a
 * Retrofit converter factory and a developer-mode flag. get() resolves the four providers in
 * declaration order on each call and forwards the values to
 * HiltMonetizationModule.Companion.provideOfferedProductsApi. The config comes from its own
 * provider, so a change to how OfferedProductsServiceConfig is built reaches this API without
 * touching this class. The binding carries Singleton scope metadata, but the factory itself keeps
 * no instance.
 */
package com.syletia.olx.monetization.di;

import com.syletia.olx.monetization.data.repository.OfferedProductsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class HiltMonetizationModule_Companion_ProvideOfferedProductsApiFactory implements Factory<OfferedProductsApi> {
  private final Provider<OkHttpClient> clientProvider;

  /**
   * Yields a config instance of the kind that OfferedProductsServiceConfig_Factory in this package
   * builds.
   */
  private final Provider<OfferedProductsServiceConfig> offersServiceConfigProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<Boolean> developerModeProvider;

  public HiltMonetizationModule_Companion_ProvideOfferedProductsApiFactory(
      Provider<OkHttpClient> clientProvider,
      Provider<OfferedProductsServiceConfig> offersServiceConfigProvider,
      Provider<Converter.Factory> converterFactoryProvider, Provider<Boolean> developerModeProvider) {
    this.clientProvider = clientProvider;
    this.offersServiceConfigProvider = offersServiceConfigProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.developerModeProvider = developerModeProvider;
  }

  @Override
  public OfferedProductsApi get() {
    // The Boolean from developerModeProvider is unboxed here, so a null value fails with
    // NullPointerException.
    return provideOfferedProductsApi(clientProvider.get(), offersServiceConfigProvider.get(), converterFactoryProvider.get(), developerModeProvider.get());
  }

  public static HiltMonetizationModule_Companion_ProvideOfferedProductsApiFactory create(
      Provider<OkHttpClient> clientProvider,
      Provider<OfferedProductsServiceConfig> offersServiceConfigProvider,
      Provider<Converter.Factory> converterFactoryProvider, Provider<Boolean> developerModeProvider) {
    return new HiltMonetizationModule_Companion_ProvideOfferedProductsApiFactory(clientProvider, offersServiceConfigProvider, converterFactoryProvider, developerModeProvider);
  }

  public static OfferedProductsApi provideOfferedProductsApi(OkHttpClient client,
      OfferedProductsServiceConfig offersServiceConfig, Converter.Factory converterFactory,
      boolean developerMode) {
    // A null result from the module method becomes a NullPointerException here instead of being
    // passed on.
    return Preconditions.checkNotNullFromProvides(HiltMonetizationModule.Companion.provideOfferedProductsApi(client, offersServiceConfig, converterFactory, developerMode));
  }
}
