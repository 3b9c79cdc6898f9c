/*
 * Publishes the boolean returned by
 * SafetyPackageModalBottomSheetViewModel_HiltModules.KeyModule.provide under the
 * HiltViewModelMap.KeySet qualifier. Instance get and static provide both forward to that method,
 * and create returns the single factory kept in InstanceHolder.
 */
package com.norravia.delivery.safeDeal.ui.safetyPackage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SafetyPackageModalBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SafetyPackageModalBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return SafetyPackageModalBottomSheetViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this nested class, and so INSTANCE, once on first access through
   * getInstance. Every later create call returns that same object.
   */
  public static final class InstanceHolder {
    private static final SafetyPackageModalBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SafetyPackageModalBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static SafetyPackageModalBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
