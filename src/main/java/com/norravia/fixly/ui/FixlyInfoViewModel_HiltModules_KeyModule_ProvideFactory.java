/*
 * Supplies the Boolean bound under Hilt's view model key-set qualifier for FixlyInfoViewModel by
 * delegating to FixlyInfoViewModel_HiltModules.KeyModule.provide. The factory has no state, so
 * create always returns one shared instance from InstanceHolder, which the JVM builds the first
 * time InstanceHolder is loaded.
 */
package com.norravia.fixly.ui;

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
public final class FixlyInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result of provide so it fits Factory<Boolean>.
    return provide();
  }

  public static FixlyInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return FixlyInfoViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final FixlyInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FixlyInfoViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static FixlyInfoViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
