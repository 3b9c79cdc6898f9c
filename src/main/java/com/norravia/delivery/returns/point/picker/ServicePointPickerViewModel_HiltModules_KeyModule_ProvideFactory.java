/*
 * Supplies the string key that adds ServicePointPickerViewModel to the set of keys qualified by
 * HiltViewModelMap.KeySet. provide forwards to the key module's provide and throws if that returns
 * null. create hands back one shared, stateless instance.
 */
package com.norravia.delivery.returns.point.picker;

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

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ServicePointPickerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers building the shared instance until create first touches it.
   */
  public static final class InstanceHolder {
    private static final ServicePointPickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServicePointPickerViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
