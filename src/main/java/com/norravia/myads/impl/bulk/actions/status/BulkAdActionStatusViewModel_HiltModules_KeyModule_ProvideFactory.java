/*
 * Provides BulkAdActionStatusViewModel's boolean entry for the Hilt view-model key set selected by
 * the qualifier; get, provide and create form the same delegation chain as the other key factories
 * here.
 */
package com.norravia.myads.impl.bulk.actions.status;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BulkAdActionStatusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BulkAdActionStatusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BulkAdActionStatusViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first initialized, which the JVM does exactly once, so create
     * needs no locking to return a single instance.
     */
    private static final BulkAdActionStatusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BulkAdActionStatusViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
