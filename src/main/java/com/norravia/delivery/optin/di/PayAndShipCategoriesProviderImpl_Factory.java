/*
 * Builds PayAndShipCategoriesProviderImpl from DeliveryOptInPublicService, the type that the
 * module's provideDeliveryOptInPublicService binding returns. create() wraps the provider, and
 * each get() fetches the API and constructs a new implementation.
 */
package com.norravia.delivery.optin.di;

import com.norravia.delivery.optin.api.DeliveryOptInPublicService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PayAndShipCategoriesProviderImpl_Factory implements Factory<PayAndShipCategoriesProviderImpl> {
  private final Provider<DeliveryOptInPublicService> apiProvider;

  public PayAndShipCategoriesProviderImpl_Factory(
      Provider<DeliveryOptInPublicService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PayAndShipCategoriesProviderImpl get() {
    // The provider is queried on every call, so the factory itself never holds an API instance.
    return newInstance(apiProvider.get());
  }

  public static PayAndShipCategoriesProviderImpl_Factory create(
      Provider<DeliveryOptInPublicService> apiProvider) {
    return new PayAndShipCategoriesProviderImpl_Factory(apiProvider);
  }

  public static PayAndShipCategoriesProviderImpl newInstance(DeliveryOptInPublicService api) {
    return new PayAndShipCategoriesProviderImpl(api);
  }
}
