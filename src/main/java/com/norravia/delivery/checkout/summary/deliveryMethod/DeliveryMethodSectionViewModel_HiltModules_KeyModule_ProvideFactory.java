/*
 * Supplies, as a Dagger Factory<String>, the value returned by
 * DeliveryMethodSectionViewModel_HiltModules.KeyModule.provide(); the qualifier metadata files it
 * under Hilt's view model key set. get() keeps no state and recomputes the value through the
 * static provide(), and create() returns one shared instance.
 */
package com.norravia.delivery.checkout.summary.deliveryMethod;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DeliveryMethodSectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DeliveryMethodSectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws here instead of passing a null from the module on to the key set.
    return Preconditions.checkNotNullFromProvides(DeliveryMethodSectionViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final DeliveryMethodSectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeliveryMethodSectionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
