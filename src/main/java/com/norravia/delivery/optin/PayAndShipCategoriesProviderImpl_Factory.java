/*
 * Builds PayAndShipCategoriesProviderImpl for Dagger around a DeliveryOptInPublicService. On each
 * get call the service is fetched from the stored provider and passed to the constructor through
 * newInstance.
 */
package com.norravia.delivery.optin;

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
    return newInstance(apiProvider.get());
  }

  public static PayAndShipCategoriesProviderImpl_Factory create(
      Provider<DeliveryOptInPublicService> apiProvider) {
    return new PayAndShipCategoriesProviderImpl_Factory(apiProvider);
  }

  /**
   * Because newInstance takes the service directly, it can build the provider without any Dagger
   * provider in place.
   */
  public static PayAndShipCategoriesProviderImpl newInstance(DeliveryOptInPublicService api) {
    return new PayAndShipCategoriesProviderImpl(api);
  }
}
