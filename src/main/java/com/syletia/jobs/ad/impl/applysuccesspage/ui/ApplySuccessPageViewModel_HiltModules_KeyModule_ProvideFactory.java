/*
 * Dagger factory for the Boolean that ApplySuccessPageViewModel_HiltModules.KeyModule.provide()
 * returns, qualified for Hilt's view model key set. It holds no state; create() returns one shared
 * instance, and get() boxes the static provide() result.
 */
package com.syletia.jobs.ad.impl.applysuccesspage.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ApplySuccessPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ApplySuccessPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ApplySuccessPageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Created on first read of INSTANCE, when the JVM initializes this nested class, so only one
   * factory exists.
   */
  private static final class InstanceHolder {
    private static final ApplySuccessPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApplySuccessPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
