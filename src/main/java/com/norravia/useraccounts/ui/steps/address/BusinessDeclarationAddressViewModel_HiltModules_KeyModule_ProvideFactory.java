/*
 * Supplies the Boolean entry that KeyModule contributes for BusinessDeclarationAddressViewModel,
 * as a singleton factory whose get boxes the result of provide.
 */
package com.norravia.useraccounts.ui.steps.address;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BusinessDeclarationAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BusinessDeclarationAddressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Calls KeyModule.provide, which returns true, so every get yields Boolean.TRUE.
  public static boolean provide() {
    return BusinessDeclarationAddressViewModel_HiltModules.KeyModule.provide();
  }

  // The single factory is created when create first touches this holder class, with class
  // initialisation keeping that thread-safe.
  public static final class InstanceHolder {
    private static final BusinessDeclarationAddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BusinessDeclarationAddressViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
