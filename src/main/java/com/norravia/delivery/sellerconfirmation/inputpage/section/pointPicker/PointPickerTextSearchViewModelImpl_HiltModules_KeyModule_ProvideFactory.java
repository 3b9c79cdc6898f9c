/*
 * Provides the String key under which Hilt's ViewModel key set registers
 * PointPickerTextSearchViewModelImpl. The key comes from KeyModule.provide, and a null result
 * throws. The factory has no state, so create returns one shared instance held in InstanceHolder.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.pointPicker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PointPickerTextSearchViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PointPickerTextSearchViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PointPickerTextSearchViewModelImpl_HiltModules.KeyModule.provide());
  }

  // The holder class defers building the shared factory until create first touches it, and class
  // initialization ensures it is built only once.
  public static final class InstanceHolder {
    private static final PointPickerTextSearchViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new PointPickerTextSearchViewModelImpl_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
