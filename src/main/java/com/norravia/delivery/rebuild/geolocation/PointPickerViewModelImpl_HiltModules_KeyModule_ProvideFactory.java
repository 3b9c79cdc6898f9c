/*
 * Dagger factory for KeyModule's constant key-set entry. It has no dependencies, so create always
 * returns the one shared instance held by InstanceHolder, which the JVM initialises on first
 * access to that class. get and the static provide both delegate to KeyModule.provide, and get
 * boxes the true result into a Boolean.
 */
package com.norravia.delivery.rebuild.geolocation;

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
    "KotlinInternalInJava",
    "cast"
})
public final class PointPickerViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PointPickerViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PointPickerViewModelImpl_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final PointPickerViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new PointPickerViewModelImpl_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
