/*
 * Supplies the Boolean from IntroViewModel_HiltModules.KeyModule under the HiltViewModelMap.KeySet
 * qualifier; both get and provide delegate to that method. create returns one shared instance held
 * in InstanceHolder, which the JVM initializes once, on first access.
 */
package com.norravia.useraccounts.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class IntroViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IntroViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return IntroViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The static field is initialized when this holder class loads, which happens the first time
   * create is called.
   */
  public static final class InstanceHolder {
    private static final IntroViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntroViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static IntroViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
