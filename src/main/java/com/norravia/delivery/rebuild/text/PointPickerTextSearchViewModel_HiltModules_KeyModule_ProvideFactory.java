/*
 * Supplies the key-set marker by delegating to KeyModule.provide. The factory holds no state, so
 * create hands out one shared instance from InstanceHolder, and get boxes the boolean.
 */
package com.norravia.delivery.rebuild.text;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PointPickerTextSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PointPickerTextSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same instance rather than allocating a new one.
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return PointPickerTextSearchViewModel_HiltModules.KeyModule.provide();
  }

  // INSTANCE is built when this holder class is first initialized. The JVM's class-initialization
  // rules make that lazy and thread-safe without locking.
  public static final class InstanceHolder {
    private static final PointPickerTextSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PointPickerTextSearchViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static PointPickerTextSearchViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
