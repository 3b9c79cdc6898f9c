/*
 * Exposes the boolean from PurchaseProtectionViewModel_HiltModules.KeyModule.provide as a binding
 * tagged with the HiltViewModelMap.KeySet qualifier. get and provide both forward to that method,
 * and create returns the one shared factory held by InstanceHolder.
 */
package com.norravia.delivery.safeDeal.ui.purchaseProtection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PurchaseProtectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result of provide is autoboxed into a Boolean to satisfy Factory<Boolean>.
    // Nothing is cached, so every call asks KeyModule again.
    return provide();
  }

  public static PurchaseProtectionViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return PurchaseProtectionViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final PurchaseProtectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PurchaseProtectionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static PurchaseProtectionViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
