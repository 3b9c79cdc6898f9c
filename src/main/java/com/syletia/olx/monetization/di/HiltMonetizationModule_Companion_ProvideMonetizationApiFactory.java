/*
 * Builds the MonetizationApi binding from four inputs: an OkHttpClient, a host string, a Retrofit
 * converter factory and a developer-mode flag. get() resolves each provider in that order and
 * passes the values to HiltMonetizationModule.Companion.provideMonetizationApi through the static
 * provideMonetizationApi. The binding is recorded with Singleton scope metadata, but this class
 * builds a fresh instance on every get(). Any caching must therefore come from whatever holds the
 * factory.
 */
package com.syletia.olx.monetization.di;

import com.syletia.olx.monetization.data.repository.MonetizationApi;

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
public final class HiltMonetizationModule_Companion_ProvideMonetizationApiFactory implements Factory<MonetizationApi> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> monetizationHostProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  /**
   * This is a boxed flag that get() unboxes, so a null from this provider raises
   * NullPointerException before the module method runs.
   */
  private final Provider<Boolean> developerModeProvider;

  public HiltMonetizationModule_Companion_ProvideMonetizationApiFactory(
      Provider<OkHttpClient> clientProvider, Provider<String> monetizationHostProvider,
      Provider<Converter.Factory> converterFactoryProvider, Provider<Boolean> developerModeProvider) {
    this.clientProvider = clientProvider;
    this.monetizationHostProvider = monetizationHostProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.developerModeProvider = developerModeProvider;
  }

  @Override
  public MonetizationApi get() {
    return provideMonetizationApi(clientProvider.get(), monetizationHostProvider.get(), converterFactoryProvider.get(), developerModeProvider.get());
  }

  public static HiltMonetizationModule_Companion_ProvideMonetizationApiFactory create(
      Provider<OkHttpClient> clientProvider, Provider<String> monetizationHostProvider,
      Provider<Converter.Factory> converterFactoryProvider, Provider<Boolean> developerModeProvider) {
    return new HiltMonetizationModule_Companion_ProvideMonetizationApiFactory(clientProvider, monetizationHostProvider, converterFactoryProvider, developerModeProvider);
  }

  public static MonetizationApi provideMonetizationApi(OkHttpClient client,
      String monetizationHost, Converter.Factory converterFactory, boolean developerMode) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null MonetizationApi.
    return Preconditions.checkNotNullFromProvides(HiltMonetizationModule.Companion.provideMonetizationApi(client, monetizationHost, converterFactory, developerMode));
  }
}
