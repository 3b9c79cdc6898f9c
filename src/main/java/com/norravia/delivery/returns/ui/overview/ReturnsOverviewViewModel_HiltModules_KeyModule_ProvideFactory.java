/*
 * Supplies the boolean key-set entry that marks ReturnsOverviewViewModel for Hilt's view-model key
 * set, as named in the qualifier. get and the static provide both forward to KeyModule.provide,
 * and create hands out one shared instance because the factory keeps no state.
 */
package com.norravia.delivery.returns.ui.overview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ReturnsOverviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReturnsOverviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReturnsOverviewViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Keeping the instance in a nested holder class means it is only created when create first
     * touches InstanceHolder.
     */
    private static final ReturnsOverviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReturnsOverviewViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
