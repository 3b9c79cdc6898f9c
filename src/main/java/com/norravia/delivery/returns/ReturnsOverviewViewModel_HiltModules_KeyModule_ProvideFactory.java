/*
 * Supplies a non-null String key that enrolls ReturnsOverviewViewModel in the Hilt view-model key
 * set named by the KeySet qualifier. The class has no fields, so one shared instance from
 * InstanceHolder serves every create() call.
 */
package com.norravia.delivery.returns;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ReturnsOverviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReturnsOverviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if KeyModule.provide() returns null instead of passing null
    // into the key set.
    return Preconditions.checkNotNullFromProvides(ReturnsOverviewViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final ReturnsOverviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReturnsOverviewViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
