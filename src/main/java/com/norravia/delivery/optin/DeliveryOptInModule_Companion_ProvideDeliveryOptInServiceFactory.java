/*
 * Produces DeliveryOptInService for Dagger by taking a Retrofit instance from its provider and
 * handing it to DeliveryOptInModule.Companion.provideDeliveryOptInService. Nothing is cached here:
 * every get call fetches Retrofit and invokes the module method again, and create always returns a
 * new factory wrapping the given provider.
 */
package com.norravia.delivery.optin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class DeliveryOptInModule_Companion_ProvideDeliveryOptInServiceFactory implements Factory<DeliveryOptInService> {
  private final Provider<Retrofit> retrofitProvider;

  public DeliveryOptInModule_Companion_ProvideDeliveryOptInServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeliveryOptInService get() {
    return provideDeliveryOptInService(retrofitProvider.get());
  }

  public static DeliveryOptInModule_Companion_ProvideDeliveryOptInServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new DeliveryOptInModule_Companion_ProvideDeliveryOptInServiceFactory(retrofitProvider);
  }

  public static DeliveryOptInService provideDeliveryOptInService(Retrofit retrofit) {
    // A null result from the companion method makes checkNotNullFromProvides throw, so null never
    // reaches injected code.
    return Preconditions.checkNotNullFromProvides(DeliveryOptInModule.Companion.provideDeliveryOptInService(retrofit));
  }
}
