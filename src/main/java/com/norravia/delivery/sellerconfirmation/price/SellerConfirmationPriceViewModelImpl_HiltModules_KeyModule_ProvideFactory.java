/*
 * Exposes SellerConfirmationPriceViewModelImpl_HiltModules.KeyModule.provide() as a
 * Factory<Boolean> under the HiltViewModelMap.KeySet qualifier. Since it holds no state, create()
 * returns one shared instance from InstanceHolder, and get() returns the same true value each
 * time.
 */
package com.norravia.delivery.sellerconfirmation.price;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SellerConfirmationPriceViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SellerConfirmationPriceViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SellerConfirmationPriceViewModelImpl_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Built lazily on first access to InstanceHolder, and only once per class loader.
     */
    private static final SellerConfirmationPriceViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new SellerConfirmationPriceViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
