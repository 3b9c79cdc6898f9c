/*
 * Exposes the Boolean that ServicePointPickerViewModel_HiltModules.KeyModule provides, under the
 * HiltViewModelMap.KeySet qualifier. The factory keeps no state, so create returns one shared
 * instance, and get boxes whatever provide returns on each call.
 */
package com.norravia.delivery.pointpicker.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ServicePointPickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ServicePointPickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return ServicePointPickerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating INSTANCE until instance is first called, and class
   * initialization makes that creation happen exactly once.
   */
  public static final class InstanceHolder {
    private static final ServicePointPickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServicePointPickerViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static ServicePointPickerViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
