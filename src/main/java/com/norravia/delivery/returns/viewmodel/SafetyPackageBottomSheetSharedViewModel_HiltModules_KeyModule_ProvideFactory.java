/*
 * Supplies the string key under which SafetyPackageBottomSheetSharedViewModel is listed in Hilt's
 * view-model key set, as the qualifier metadata names. get delegates to provide, which reads the
 * key from the KeyModule and rejects null. create returns one shared factory that InstanceHolder
 * builds on first use.
 */
package com.norravia.delivery.returns.viewmodel;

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
public final class SafetyPackageBottomSheetSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SafetyPackageBottomSheetSharedViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide returns null, so a missing key fails
    // here rather than later when the key set is read.
    return Preconditions.checkNotNullFromProvides(SafetyPackageBottomSheetSharedViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final SafetyPackageBottomSheetSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SafetyPackageBottomSheetSharedViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
