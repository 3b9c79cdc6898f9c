/*
 * Supplies the String key that Hilt's view model map, named in the KeySet qualifier, uses for
 * PaymentSectionViewModelImpl. get() and provide() return the same module value, and create()
 * hands back one shared, stateless instance.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentSectionViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PaymentSectionViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null result from KeyModule.provide() makes checkNotNullFromProvides throw
    // NullPointerException, so the map never receives a null key.
    return Preconditions.checkNotNullFromProvides(PaymentSectionViewModelImpl_HiltModules.KeyModule.provide());
  }

  // The nested holder creates INSTANCE lazily, on the first create() call, through one-time static
  // initialization.
  public static final class InstanceHolder {
    private static final PaymentSectionViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentSectionViewModelImpl_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
