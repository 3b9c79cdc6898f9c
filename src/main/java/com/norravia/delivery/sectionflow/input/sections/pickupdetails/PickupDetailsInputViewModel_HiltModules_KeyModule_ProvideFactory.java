/*
 * Supplies the key-set marker for PickupDetailsInputViewModel. get() forwards to provide(), which
 * returns KeyModule.provide(), and that method always returns true. create() returns the single
 * instance held by InstanceHolder, so all callers share one stateless factory.
 */
package com.norravia.delivery.sectionflow.input.sections.pickupdetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PickupDetailsInputViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PickupDetailsInputViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return PickupDetailsInputViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * INSTANCE is initialised when InstanceHolder is first loaded, on the first create() call.
     * Class initialisation runs only once, even when create() is called from several threads.
     */
    private static final PickupDetailsInputViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PickupDetailsInputViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static PickupDetailsInputViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
