/*
 * Provides the boolean key-set entry that registers SummaryViewModelImpl with Hilt's view-model
 * key set, per the qualifier. get and provide both forward to KeyModule.provide, and create
 * returns one shared instance because the factory keeps no state.
 */
package com.norravia.delivery.returns.ui.summary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SummaryViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SummaryViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SummaryViewModelImpl_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Keeping the instance in a nested class means it is only created when create first loads
     * InstanceHolder.
     */
    private static final SummaryViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new SummaryViewModelImpl_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
