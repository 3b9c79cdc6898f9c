/*
 * Builds DeliveryRepositoryImpl from an ApolloService, asking serviceProvider for the service each
 * time get runs, so every get returns a new repository.
 */
package com.norravia.myads.impl.bulk.delivery.data;

import com.norravia.myads.impl.network.ApolloService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeliveryRepositoryImpl_Factory implements Factory<DeliveryRepositoryImpl> {
  private final Provider<ApolloService> serviceProvider;

  /**
   * Only stores the provider; no service is requested until get.
   */
  public DeliveryRepositoryImpl_Factory(Provider<ApolloService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DeliveryRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static DeliveryRepositoryImpl_Factory create(Provider<ApolloService> serviceProvider) {
    return new DeliveryRepositoryImpl_Factory(serviceProvider);
  }

  /**
   * Constructs directly from a service already in hand, skipping the provider; get routes through
   * here.
   */
  public static DeliveryRepositoryImpl newInstance(ApolloService service) {
    return new DeliveryRepositoryImpl(service);
  }
}
