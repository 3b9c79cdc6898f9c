/*
 * Supplies a Boolean under the HiltViewModelMap.KeySet qualifier for
 * BusinessDeclarationConfirmationViewModel by delegating to its KeyModule. It hands out one
 * shared, stateless factory object through a lazily loaded holder class.
 */
package com.norravia.useraccounts.ui.steps.confirmation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BusinessDeclarationConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result of provide is autoboxed to Boolean here, because Factory<Boolean> must
    // return an object.
    return provide();
  }

  public static BusinessDeclarationConfirmationViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return BusinessDeclarationConfirmationViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes this holder once, on the first getInstance call, which gives a single
     * lazily created instance without explicit locking.
     */
    private static final BusinessDeclarationConfirmationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BusinessDeclarationConfirmationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static BusinessDeclarationConfirmationViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
