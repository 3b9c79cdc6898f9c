/*
 * Dagger factory for the KeyModule key-set entry. get() returns the boxed result of provide(),
 * which forwards to KeyModule.provide() and so is always true. The factory holds no state, so
 * create() hands back one shared instance.
 */
package com.norravia.useraccounts.dac7.profile.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class Dac7ProfileSectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static Dac7ProfileSectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Dac7ProfileSectionViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Held in a nested class so the single instance is built on the first create() call, with JVM
     * class initialisation ensuring it is built once.
     */
    private static final Dac7ProfileSectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new Dac7ProfileSectionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
