/*
 * Supplies the Boolean from TraderTypeViewModel_HiltModules.KeyModule under the
 * HiltViewModelMap.KeySet qualifier. create returns one instance held in InstanceHolder, which the
 * JVM creates when that holder class is first used.
 */
package com.norravia.useraccounts.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class TraderTypeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result of provide to satisfy Factory<Boolean>.
    return provide();
  }

  public static TraderTypeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return TraderTypeViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final TraderTypeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TraderTypeViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static TraderTypeViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
