/*
 * Reports to Hilt's view-model key set, through the qualifier on the class, the boolean that
 * KeyModule.provide yields for BulkActionsHistoryViewModel.
 */
package com.norravia.myads.impl.bulk.actions.history;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BulkActionsHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BulkActionsHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one instance held by InstanceHolder rather than a new factory; the factory has
    // no fields, so sharing it loses nothing.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BulkActionsHistoryViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final BulkActionsHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BulkActionsHistoryViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
