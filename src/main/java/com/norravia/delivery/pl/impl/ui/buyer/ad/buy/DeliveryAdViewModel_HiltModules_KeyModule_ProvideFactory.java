package com.norravia.delivery.pl.impl.ui.buyer.ad.buy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies the key under which DeliveryAdViewModel is registered in the Hilt ViewModel map key
 * set; it carries no state, so one shared instance suffices.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DeliveryAdViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DeliveryAdViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null key from the module fails here at once instead of later, inside the map lookup.
    return Preconditions.checkNotNullFromProvides(DeliveryAdViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class gives a lazily created singleton, built only on the first call to create().
   */
  public static final class InstanceHolder {
    private static final DeliveryAdViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeliveryAdViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
