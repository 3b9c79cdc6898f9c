/*
 * Supplies DeliveryPostingProviderFactory to Dagger through a stateless factory. Both get and
 * newInstance call the no-argument constructor, so each request yields a new object.
 */
package com.norravia.delivery.optin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeliveryPostingProviderFactory_Factory implements Factory<DeliveryPostingProviderFactory> {
  @Override
  public DeliveryPostingProviderFactory get() {
    return newInstance();
  }

  public static DeliveryPostingProviderFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeliveryPostingProviderFactory newInstance() {
    return new DeliveryPostingProviderFactory();
  }

  /**
   * The nested holder builds the single shared factory lazily, the first time create reads it.
   */
  public static final class InstanceHolder {
    private static final DeliveryPostingProviderFactory_Factory INSTANCE = new DeliveryPostingProviderFactory_Factory();

    private InstanceHolder() {
    }
  }
}
