/*
 * Wraps LoyaltyHubViewModel_HiltModules.KeyModule.provide() as a Factory for the key-set binding
 * that lets Hilt create LoyaltyHubViewModel. Because it is stateless it is shared: create() always
 * returns the one instance held by InstanceHolder, and get() boxes the boolean from provide().
 */
package com.norravia.loyaltyhub.impl.hub;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LoyaltyHubViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoyaltyHubViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return LoyaltyHubViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Built on first access to InstanceHolder, so class initialisation gives a one-time creation
     * without explicit locking.
     */
    private static final LoyaltyHubViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoyaltyHubViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static LoyaltyHubViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
