/*
 * Exposes CityPickerViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean> under the
 * HiltViewModelMap.KeySet qualifier. It keeps no state, so create() hands out one shared instance
 * held in InstanceHolder.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.personalDetails.cityPicker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CityPickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CityPickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CityPickerViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Built on first access to InstanceHolder, which the JVM performs lazily and once per class
     * loader.
     */
    private static final CityPickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CityPickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
