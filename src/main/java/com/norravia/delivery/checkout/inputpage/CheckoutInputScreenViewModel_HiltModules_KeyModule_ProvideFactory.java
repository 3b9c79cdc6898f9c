/*
 * Supplies the Boolean returned by CheckoutInputScreenViewModel_HiltModules.KeyModule.provide,
 * under the HiltViewModelMap.KeySet qualifier. get forwards to the static provide, and create
 * hands out one shared instance held in InstanceHolder, because the factory keeps no state.
 */
package com.norravia.delivery.checkout.inputpage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata(
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@DaggerGenerated
public final class CheckoutInputScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CheckoutInputScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CheckoutInputScreenViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first loaded, which the JVM does once, so every create and
     * getInstance call returns this same object.
     */
    private static final CheckoutInputScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckoutInputScreenViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static CheckoutInputScreenViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
