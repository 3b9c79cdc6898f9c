/*
 * Supplies the Boolean key-set entry for ListViewModelImpl by delegating to KeyModule.provide,
 * which always returns true. Because the factory has no fields and every call returns the same
 * value, one shared instance is used. That instance lives in InstanceHolder and is created when
 * the holder class is first loaded.
 */
package com.norravia.delivery.rebuild.geolocation.list;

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
public final class ListViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true returned by provide().
    return provide();
  }

  public static ListViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single shared instance instead of allocating a new factory per call.
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return ListViewModelImpl_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Holder-class idiom: the JVM initialises INSTANCE once, thread-safely, when InstanceHolder is
     * first touched by getInstance.
     */
    private static final ListViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new ListViewModelImpl_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static ListViewModelImpl_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
