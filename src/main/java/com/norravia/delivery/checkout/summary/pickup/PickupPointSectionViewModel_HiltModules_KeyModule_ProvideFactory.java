/*
 * Hands Dagger the key string from PickupPointSectionViewModel_HiltModules.KeyModule.provide(),
 * marked by its qualifier for Hilt's view model key set. get() and provide() compute the same
 * value without state, and create() always returns the single instance held in InstanceHolder.
 */
package com.norravia.delivery.checkout.summary.pickup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PickupPointSectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PickupPointSectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws when the module yields null.
    return Preconditions.checkNotNullFromProvides(PickupPointSectionViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final PickupPointSectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PickupPointSectionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
