/*
 * Exposes the Boolean that ChangeMailViewModel_HiltModules.KeyModule.provide returns as a provider
 * bound under the HiltViewModelMap.KeySet qualifier. The factory keeps no state, so create always
 * hands back the single instance held by InstanceHolder.
 */
package com.norravia.useraccounts.profile.email;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChangeMailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result of provide into the Boolean that Factory requires.
    return provide();
  }

  public static ChangeMailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return ChangeMailViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The holder class is initialised on the first call to instance, and JVM class initialisation
     * guarantees this field is assigned once even with concurrent callers.
     */
    private static final ChangeMailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangeMailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static ChangeMailViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
