/*
 * Supplies the Boolean under Hilt's view-model map KeySet qualifier for EditProfileViewModel,
 * reading it from EditProfileViewModel_HiltModules.KeyModule.provide. One factory instance is
 * shared through a holder class initialised on first use.
 */
package com.norravia.useraccounts.profile.edit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EditProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive from provide into a Boolean for Factory<Boolean>.
    return provide();
  }

  public static EditProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    // Not cached here, so each call goes back to KeyModule.provide.
    return EditProfileViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final EditProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditProfileViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static EditProfileViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
