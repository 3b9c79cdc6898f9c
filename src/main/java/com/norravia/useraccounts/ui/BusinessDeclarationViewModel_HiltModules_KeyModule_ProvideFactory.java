/*
 * Supplies the boolean bound under Hilt's HiltViewModelMap.KeySet qualifier for
 * BusinessDeclarationViewModel by delegating to KeyModule.provide(). create() always returns the
 * one instance held in InstanceHolder.
 */
package com.norravia.useraccounts.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BusinessDeclarationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result of provide() so this class can implement Factory<Boolean>.
    return provide();
  }

  public static BusinessDeclarationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BusinessDeclarationViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final BusinessDeclarationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BusinessDeclarationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
