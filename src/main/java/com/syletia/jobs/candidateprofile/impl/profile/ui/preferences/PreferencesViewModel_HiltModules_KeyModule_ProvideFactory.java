/*
 * Offers PreferencesViewModel_HiltModules.KeyModule.provide() to Dagger as a Factory of Boolean,
 * qualified with HiltViewModelMap.KeySet. get() relies on the static provide(), which calls the
 * module method directly, and create() returns the single factory held in InstanceHolder.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PreferencesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PreferencesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  /**
   * Callers that do not need a factory object can call this static method directly and get the
   * same value that get() would return, as an unboxed boolean.
   */
  public static boolean provide() {
    return PreferencesViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final PreferencesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PreferencesViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static PreferencesViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
