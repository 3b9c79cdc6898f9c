/*
 * Provides the string key under which Hilt registers KycRetryViewModel in its view-model key set,
 * taken from KycRetryViewModel_HiltModules.KeyModule. The factory holds no state, so create()
 * returns one shared instance kept in a holder class that Java initializes on first access.
 */
package com.norravia.delivery.pl.impl.ui.overview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class KycRetryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static KycRetryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws if the module returns null, so a missing key fails here at
   * resolution time instead of later.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(KycRetryViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final KycRetryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KycRetryViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
