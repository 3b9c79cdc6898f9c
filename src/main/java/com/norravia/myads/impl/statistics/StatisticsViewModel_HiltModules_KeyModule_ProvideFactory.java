/*
 * Supplies the Boolean that StatisticsViewModel_HiltModules.KeyModule.provide() yields, under the
 * view-model KeySet qualifier. The factory holds no fields, so create() returns the shared
 * instance from the holder class.
 */
package com.norravia.myads.impl.statistics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class StatisticsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive from provide() is boxed to fit Factory<Boolean>.
    return provide();
  }

  public static StatisticsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StatisticsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Lazily created when InstanceHolder is first used, then shared by every create() call.
     */
    private static final StatisticsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StatisticsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
