/*
 * Builds BulkDeliveryOptInProviderImpl from two services, the public opt-in API and the regular
 * opt-in service. create() wraps their providers. Each get() asks both providers for a value and
 * constructs a new implementation through newInstance().
 */
package com.norravia.delivery.optin.di;

import com.norravia.delivery.optin.api.DeliveryOptInPublicService;
import com.norravia.delivery.optin.api.DeliveryOptInService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BulkDeliveryOptInProviderImpl_Factory implements Factory<BulkDeliveryOptInProviderImpl> {
  /**
   * Feeds the constructor's first argument, unifiedPublicApi. The two providers have distinct
   * types, so swapping them in newInstance() would not compile.
   */
  private final Provider<DeliveryOptInPublicService> unifiedPublicApiProvider;

  private final Provider<DeliveryOptInService> optInServiceProvider;

  public BulkDeliveryOptInProviderImpl_Factory(
      Provider<DeliveryOptInPublicService> unifiedPublicApiProvider,
      Provider<DeliveryOptInService> optInServiceProvider) {
    this.unifiedPublicApiProvider = unifiedPublicApiProvider;
    this.optInServiceProvider = optInServiceProvider;
  }

  @Override
  public BulkDeliveryOptInProviderImpl get() {
    // Arguments evaluate left to right, so the public API is fetched before the opt-in service on
    // every call.
    return newInstance(unifiedPublicApiProvider.get(), optInServiceProvider.get());
  }

  public static BulkDeliveryOptInProviderImpl_Factory create(
      Provider<DeliveryOptInPublicService> unifiedPublicApiProvider,
      Provider<DeliveryOptInService> optInServiceProvider) {
    return new BulkDeliveryOptInProviderImpl_Factory(unifiedPublicApiProvider, optInServiceProvider);
  }

  public static BulkDeliveryOptInProviderImpl newInstance(
      DeliveryOptInPublicService unifiedPublicApi, DeliveryOptInService optInService) {
    return new BulkDeliveryOptInProviderImpl(unifiedPublicApi, optInService);
  }
}
