/*
 * Supplies DeliveryAdHelperImpl objects to Dagger. create always hands out one shared factory, and
 * each get call builds a new helper through newInstance, because the helper needs no dependencies
 * and the factory keeps no state of its own.
 */
package com.norravia.delivery.pl.impl.wiring;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeliveryAdHelperImpl_Factory implements Factory<DeliveryAdHelperImpl> {
  @Override
  public DeliveryAdHelperImpl get() {
    return newInstance();
  }

  public static DeliveryAdHelperImpl_Factory create() {
    return InstanceHolder.instance();
  }

  public static DeliveryAdHelperImpl newInstance() {
    return new DeliveryAdHelperImpl();
  }

  public static final class InstanceHolder {
    /**
     * The holder class defers building the single factory until instance is first called, and the
     * JVM's class initialization makes that build happen once.
     */
    private static final DeliveryAdHelperImpl_Factory INSTANCE = new DeliveryAdHelperImpl_Factory();

    private InstanceHolder() {
    }

    public static DeliveryAdHelperImpl_Factory instance() {
      return INSTANCE;
    }
  }
}
