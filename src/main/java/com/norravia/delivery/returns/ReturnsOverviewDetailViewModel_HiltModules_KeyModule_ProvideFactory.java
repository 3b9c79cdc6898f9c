/*
 * Supplies a non-null String key that registers ReturnsOverviewDetailViewModel in the Hilt
 * view-model key set named by the KeySet qualifier. The factory holds no state, so create() always
 * returns one shared instance.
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
public final class ReturnsOverviewDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReturnsOverviewDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The JVM runs InstanceHolder's initializer once, on first access, so every caller receives
    // the same object.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if KeyModule.provide() returns null instead of handing null to
    // the key set.
    return Preconditions.checkNotNullFromProvides(ReturnsOverviewDetailViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final ReturnsOverviewDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReturnsOverviewDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
