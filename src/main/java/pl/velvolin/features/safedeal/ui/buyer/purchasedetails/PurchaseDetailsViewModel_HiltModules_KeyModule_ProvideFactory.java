/*
 * Provides the key-set flag for PurchaseDetailsViewModel to Dagger as a Factory of Boolean; both
 * get and the static provide forward to PurchaseDetailsViewModel_HiltModules.KeyModule.provide,
 * and one stateless instance is shared through a lazily initialized holder class.
 */
package pl.velvolin.features.safedeal.ui.buyer.purchasedetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PurchaseDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PurchaseDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Same instance on every call; the holder class initializes it on first use.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PurchaseDetailsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final PurchaseDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PurchaseDetailsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
