/*
 * Creates DeliveryPostingProviderFactory through its no-argument constructor. The factory has no
 * dependencies or fields, so create() hands out one shared instance, while each get() still
 * constructs a new DeliveryPostingProviderFactory.
 */
package com.norravia.delivery.optin.di;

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
    return InstanceHolder.getInstance();
  }

  public static DeliveryPostingProviderFactory newInstance() {
    return new DeliveryPostingProviderFactory();
  }

  /**
   * INSTANCE is created the first time getInstance() runs, and JVM class initialization guarantees
   * this happens only once, even across threads.
   */
  public static final class InstanceHolder {
    private static final DeliveryPostingProviderFactory_Factory INSTANCE = new DeliveryPostingProviderFactory_Factory();

    private InstanceHolder() {
    }

    public static DeliveryPostingProviderFactory_Factory getInstance() {
      return INSTANCE;
    }
  }
}
