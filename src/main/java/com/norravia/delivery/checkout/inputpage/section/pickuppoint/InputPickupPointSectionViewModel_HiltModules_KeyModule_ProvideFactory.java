/*
 * Supplies the boolean that Hilt's HiltViewModelMap.KeySet binding expects for
 * InputPickupPointSectionViewModel, takes the value from the KeyModule's provide() and shares one
 * stateless factory instance.
 */
package com.norravia.delivery.checkout.inputpage.section.pickuppoint;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class InputPickupPointSectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive returned by provide() so it fits the Factory<Boolean> contract.
    return provide();
  }

  public static InputPickupPointSectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return InputPickupPointSectionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM initialises INSTANCE only when instance() is first called and creates it
   * exactly once, so create() always returns the same object.
   */
  public static final class InstanceHolder {
    private static final InputPickupPointSectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InputPickupPointSectionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static InputPickupPointSectionViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
