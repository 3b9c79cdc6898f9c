/*
 * Supplies DeliveryMethodSectionViewModel objects to Dagger. Each get() builds a new view model
 * through newInstance(), which takes no dependencies, and create() returns one shared factory that
 * holds no state.
 */
package com.norravia.delivery.checkout.summary.deliveryMethod;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeliveryMethodSectionViewModel_Factory implements Factory<DeliveryMethodSectionViewModel> {
  @Override
  public DeliveryMethodSectionViewModel get() {
    return newInstance();
  }

  public static DeliveryMethodSectionViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeliveryMethodSectionViewModel newInstance() {
    return new DeliveryMethodSectionViewModel();
  }

  /**
   * Holds the single factory; the JVM initializes this class once, when create() first reads it.
   */
  public static final class InstanceHolder {
    private static final DeliveryMethodSectionViewModel_Factory INSTANCE = new DeliveryMethodSectionViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
