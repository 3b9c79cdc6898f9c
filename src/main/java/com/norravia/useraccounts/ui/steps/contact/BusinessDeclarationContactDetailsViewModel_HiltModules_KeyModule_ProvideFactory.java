/*
 * Supplies a Boolean under the HiltViewModelMap.KeySet qualifier for
 * BusinessDeclarationContactDetailsViewModel. Both get and provide return whatever
 * KeyModule.provide yields, and create returns one shared instance.
 */
package com.norravia.useraccounts.ui.steps.contact;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BusinessDeclarationContactDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BusinessDeclarationContactDetailsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // The factory holds no state, so every caller of create can safely receive the same object
    // from InstanceHolder.
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return BusinessDeclarationContactDetailsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final BusinessDeclarationContactDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BusinessDeclarationContactDetailsViewModel_HiltModules_KeyModule_ProvideFactory();

    /**
     * The private constructor keeps the holder from being instantiated. The holder exists only to
     * defer creation of INSTANCE until first use.
     */
    private InstanceHolder() {}

    public static BusinessDeclarationContactDetailsViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
