/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean: get and the static provide both delegate
 * to that module method. create returns one shared instance, since the factory holds no state.
 */
package com.norravia.delivery.kyc.impl.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class KycProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static KycProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return KycProfileViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this nested holder only when instance() first runs, so the single INSTANCE
   * is built lazily without explicit locking.
   */
  public static final class InstanceHolder {
    private static final KycProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KycProfileViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static KycProfileViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
