/*
 * Supplies one Hilt key-set string, the value returned by
 * PointPickerTextSearchViewModelImpl_HiltModules.KeyModule.provide. The factory has no state, so
 * create returns the single shared instance held in InstanceHolder.
 */
package com.norravia.delivery.checkout.inputpage.section.pointPicker;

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
    // Throws a NullPointerException if the module returns null for the key.
    return Preconditions.checkNotNullFromProvides(PointPickerTextSearchViewModelImpl_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Built at most once, when create first loads the holder class, and reused by every later
     * create call.
     */
    private static final PointPickerTextSearchViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new PointPickerTextSearchViewModelImpl_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
