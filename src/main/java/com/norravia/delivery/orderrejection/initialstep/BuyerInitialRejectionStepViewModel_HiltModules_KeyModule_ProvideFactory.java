/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean. create returns one shared instance
 * from InstanceHolder, and get() boxes the constant true that provide returns.
 */
package com.norravia.delivery.orderrejection.initialstep;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The KeySet qualifier ties this Boolean to the HiltViewModelMap key set, keeping it apart from
 * any other Boolean binding.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BuyerInitialRejectionStepViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing turns the primitive true into a Boolean to meet the Factory contract.
    return provide();
  }

  public static BuyerInitialRejectionStepViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    // The value comes from the module method rather than being repeated here.
    return BuyerInitialRejectionStepViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final BuyerInitialRejectionStepViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BuyerInitialRejectionStepViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static BuyerInitialRejectionStepViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
