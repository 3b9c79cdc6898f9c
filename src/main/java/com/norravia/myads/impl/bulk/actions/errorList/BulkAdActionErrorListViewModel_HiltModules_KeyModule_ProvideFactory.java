/*
 * Gives Hilt's view-model key set, named by the qualifier, the boolean entry for
 * BulkAdActionErrorListViewModel; get and provide both defer to KeyModule.provide, and create
 * hands out one shared factory.
 */
package com.norravia.myads.impl.bulk.actions.errorList;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BulkAdActionErrorListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // provide returns a primitive boolean, so it is autoboxed here to meet Factory<Boolean>.
    return provide();
  }

  public static BulkAdActionErrorListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always the same object; the JVM builds it once, when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BulkAdActionErrorListViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final BulkAdActionErrorListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BulkAdActionErrorListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
