/*
 * Exposes DeliveryOptInPublicService to Dagger by delegating to
 * DeliveryOptInModule.Companion.provideDeliveryOptInPublicService. That method takes a base URL
 * string and a Retrofit Converter.Factory. Each get() pulls both inputs from their providers and
 * forwards them, and the result is checked so that a null service fails at once instead of
 * reaching a consumer.
 */
package com.norravia.delivery.optin.di;

import com.norravia.delivery.optin.api.DeliveryOptInPublicService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Converter;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class DeliveryOptInModule_Companion_ProvideDeliveryOptInPublicServiceFactory implements Factory<DeliveryOptInPublicService> {
  private final Provider<String> baseUrlProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  public DeliveryOptInModule_Companion_ProvideDeliveryOptInPublicServiceFactory(
      Provider<String> baseUrlProvider, Provider<Converter.Factory> converterFactoryProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public DeliveryOptInPublicService get() {
    // Nothing is cached here: each get() calls both providers and the module method again.
    return provideDeliveryOptInPublicService(baseUrlProvider.get(), converterFactoryProvider.get());
  }

  public static DeliveryOptInModule_Companion_ProvideDeliveryOptInPublicServiceFactory create(
      Provider<String> baseUrlProvider, Provider<Converter.Factory> converterFactoryProvider) {
    return new DeliveryOptInModule_Companion_ProvideDeliveryOptInPublicServiceFactory(baseUrlProvider, converterFactoryProvider);
  }

  public static DeliveryOptInPublicService provideDeliveryOptInPublicService(String baseUrl,
      Converter.Factory converterFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    // baseUrl and converterFactory themselves are passed on without any check.
    return Preconditions.checkNotNullFromProvides(DeliveryOptInModule.Companion.provideDeliveryOptInPublicService(baseUrl, converterFactory));
  }
}
