/*
 * Exposes the boolean that the key module of BusinessDeclarationStepsViewModel's Hilt modules
 * contributes to the map qualified as HiltViewModelMap.KeySet. It does this through one shared
 * factory instance.
 */
package com.norravia.useraccounts.ui.steps;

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
public final class BusinessDeclarationStepsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BusinessDeclarationStepsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Delegates each call to KeyModule.provide, so it returns whatever that method returns; get then
  // boxes this primitive into a Boolean.
  public static boolean provide() {
    return BusinessDeclarationStepsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final BusinessDeclarationStepsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BusinessDeclarationStepsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
