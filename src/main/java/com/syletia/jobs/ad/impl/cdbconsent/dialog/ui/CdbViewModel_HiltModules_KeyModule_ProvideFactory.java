/*
 * Exposes the boolean from CdbViewModel_HiltModules.KeyModule.provide() as a Dagger Factory,
 * tagged with the HiltViewModelMap.KeySet qualifier so it can be bound into Hilt's view model key
 * set.
 */
package com.syletia.jobs.ad.impl.cdbconsent.dialog.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CdbViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive returned by provide() is boxed to Boolean on each call, while create() hands
    // out one shared factory instance.
    return provide();
  }

  public static CdbViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CdbViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final CdbViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CdbViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
