/*
 * Turns a Retrofit instance into a DeliveryOptInService via
 * DeliveryOptInModule.Companion.provideDeliveryOptInService. That is the type requested by
 * DeliveryOptInViewModel_Factory and BulkDeliveryOptInProviderImpl_Factory. Each get() fetches the
 * Retrofit from its provider and calls the module method again.
 */
package com.norravia.delivery.optin.di;

import com.norravia.delivery.optin.api.DeliveryOptInService;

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
    // A null return from the module method becomes an immediate NullPointerException here instead
    // of a later failure in a consumer.
    return Preconditions.checkNotNullFromProvides(DeliveryOptInModule.Companion.provideDeliveryOptInService(retrofit));
  }
}
