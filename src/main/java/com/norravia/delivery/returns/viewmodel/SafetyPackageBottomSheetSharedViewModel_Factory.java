/*
 * Supplies SafetyPackageBottomSheetSharedViewModel instances, which take no dependencies. create
 * always returns the one factory held by InstanceHolder, while get and newInstance build a new
 * view model on every call.
 */
package com.norravia.delivery.returns.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SafetyPackageBottomSheetSharedViewModel_Factory implements Factory<SafetyPackageBottomSheetSharedViewModel> {
  @Override
  public SafetyPackageBottomSheetSharedViewModel get() {
    return newInstance();
  }

  public static SafetyPackageBottomSheetSharedViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SafetyPackageBottomSheetSharedViewModel newInstance() {
    return new SafetyPackageBottomSheetSharedViewModel();
  }

  // The holder class is initialized on the first call to create, and JVM class initialization
  // ensures concurrent first calls still see a single factory.
  public static final class InstanceHolder {
    private static final SafetyPackageBottomSheetSharedViewModel_Factory INSTANCE = new SafetyPackageBottomSheetSharedViewModel_Factory();

    private InstanceHolder() {}
  }
}
