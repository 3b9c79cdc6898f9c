/*
 * Provides the String that PriceViewModel_HiltModules.KeyModule.provide() yields, under the
 * HiltViewModelMap.KeySet qualifier. create() always hands back the one instance held in
 * InstanceHolder, and get() just forwards to the static provide().
 */
package com.norravia.delivery.sellerconfirmation.summary.price;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PriceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PriceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // A null from the module method raises NullPointerException here instead of entering the key
    // set.
    return Preconditions.checkNotNullFromProvides(PriceViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Initialized together with InstanceHolder on first access, so every create() call returns
     * this same object.
     */
    private static final PriceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PriceViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static PriceViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
