/*
 * Provides MyAdsViewModel's boolean entry in the Hilt view-model key set named by the qualifier,
 * with get and provide both delegating to KeyModule.provide.
 */
package com.norravia.myads.impl.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MyAdsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyAdsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // No new factory is made here; callers share INSTANCE, which is created once when
    // InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyAdsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final MyAdsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyAdsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
