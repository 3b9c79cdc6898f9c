/*
 * Wraps KeyModule.provide() in a Factory of Boolean. create hands out a single instance held by
 * InstanceHolder, and each get() returns the boxed result of provide, which is always true.
 */
package com.norravia.delivery.orderrejection.initialstep;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The KeySet qualifier marks this Boolean as a key-set entry, distinct from any other Boolean
 * binding in the graph.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SellerInitialRejectionStepViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive from provide is autoboxed to satisfy the Boolean Factory type.
    return provide();
  }

  public static SellerInitialRejectionStepViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    // The value comes from the module method rather than being repeated here.
    return SellerInitialRejectionStepViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final SellerInitialRejectionStepViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SellerInitialRejectionStepViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static SellerInitialRejectionStepViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
