/*
 * Supplies a non-null String key that adds SellerConfirmationViewModelImpl to the Hilt view-model
 * key set marked by the KeySet qualifier. get() and provide() return the same value, and create()
 * hands out one shared instance, since the class holds no state.
 */
package com.norravia.delivery.returns.confirmation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SellerConfirmationViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SellerConfirmationViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Rejects a null key from KeyModule.provide() with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SellerConfirmationViewModelImpl_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final SellerConfirmationViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new SellerConfirmationViewModelImpl_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
