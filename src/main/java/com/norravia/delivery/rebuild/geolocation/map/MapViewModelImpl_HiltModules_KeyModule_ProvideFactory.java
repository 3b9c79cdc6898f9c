/*
 * Supplies the Boolean key-set entry for MapViewModelImpl by delegating to KeyModule.provide,
 * which always returns true. With no fields and a constant result, one shared factory instance is
 * enough. That instance is held in InstanceHolder and created when that class first loads.
 */
package com.norravia.delivery.rebuild.geolocation.map;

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
public final class MapViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true from provide() into a Boolean.
    return provide();
  }

  public static MapViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    // Hands back the shared instance rather than creating a new factory per call.
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return MapViewModelImpl_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Holder idiom: class initialisation creates INSTANCE once, thread-safely, on first use of
     * getInstance.
     */
    private static final MapViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new MapViewModelImpl_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static MapViewModelImpl_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
