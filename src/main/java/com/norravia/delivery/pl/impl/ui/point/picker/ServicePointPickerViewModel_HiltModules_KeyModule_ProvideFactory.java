/*
 * Provides the string key that registers ServicePointPickerViewModel in Hilt's view-model key set,
 * read from ServicePointPickerViewModel_HiltModules.KeyModule. The factory holds no state, so
 * create() hands out a single instance, built when the holder class is first used.
 */
package com.norravia.delivery.pl.impl.ui.point.picker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ServicePointPickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ServicePointPickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null key from the module becomes an immediate exception here instead of being placed into
   * the key set.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ServicePointPickerViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final ServicePointPickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServicePointPickerViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
