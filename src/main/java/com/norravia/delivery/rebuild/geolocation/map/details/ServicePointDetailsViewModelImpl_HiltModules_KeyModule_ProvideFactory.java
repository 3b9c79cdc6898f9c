/*
 * Supplies the Boolean key-set entry for ServicePointDetailsViewModelImpl by delegating to
 * KeyModule.provide, which always returns true. The factory has no fields and a constant result,
 * so a single instance is shared. That instance is kept in InstanceHolder and created when that
 * holder class is first loaded.
 */
package com.norravia.delivery.rebuild.geolocation.map.details;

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
public final class ServicePointDetailsViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true returned by provide() to match Factory<Boolean>.
    return provide();
  }

  public static ServicePointDetailsViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one shared instance; repeated calls never allocate a new factory.
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return ServicePointDetailsViewModelImpl_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Holder-class idiom: the JVM creates INSTANCE once, thread-safely, when getInstance first
     * loads InstanceHolder.
     */
    private static final ServicePointDetailsViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServicePointDetailsViewModelImpl_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static ServicePointDetailsViewModelImpl_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
