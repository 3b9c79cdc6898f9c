/*
 * Produces DeliveryOptInPublicService for Dagger from a base URL String and a Retrofit
 * Converter.Factory, both drawn from providers on every get call. The two values go, base URL
 * first, to DeliveryOptInModule.Companion.provideDeliveryOptInPublicService, and the result is
 * null-checked before it is returned. Unlike the sibling service factory, this one receives its
 * inputs separately instead of a prebuilt Retrofit instance.
 */
package com.norravia.delivery.optin;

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
    return provideDeliveryOptInPublicService(baseUrlProvider.get(), converterFactoryProvider.get());
  }

  public static DeliveryOptInModule_Companion_ProvideDeliveryOptInPublicServiceFactory create(
      Provider<String> baseUrlProvider, Provider<Converter.Factory> converterFactoryProvider) {
    return new DeliveryOptInModule_Companion_ProvideDeliveryOptInPublicServiceFactory(baseUrlProvider, converterFactoryProvider);
  }

  public static DeliveryOptInPublicService provideDeliveryOptInPublicService(String baseUrl,
      Converter.Factory converterFactory) {
    // If the companion method returns null, checkNotNullFromProvides throws, so injection fails at
    // this point rather than later at first use.
    return Preconditions.checkNotNullFromProvides(DeliveryOptInModule.Companion.provideDeliveryOptInPublicService(baseUrl, converterFactory));
  }
}
