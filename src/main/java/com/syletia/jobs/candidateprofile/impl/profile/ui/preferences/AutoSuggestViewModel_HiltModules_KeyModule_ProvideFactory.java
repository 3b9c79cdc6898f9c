/*
 * Makes the result of AutoSuggestViewModel_HiltModules.KeyModule.provide() available to Dagger as
 * a Factory of Boolean, carrying the HiltViewModelMap.KeySet qualifier. Requests go from get() to
 * the static provide() and on to the module, and create() returns one factory kept in
 * InstanceHolder.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AutoSuggestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the same object on every call; because the factory holds no fields, every caller sees
   * identical behaviour.
   */
  public static AutoSuggestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return AutoSuggestViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final AutoSuggestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AutoSuggestViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static AutoSuggestViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
