/*
 * Supplies one Hilt key-set string, the value returned by
 * PaymentSectionViewModelImpl_HiltModules.KeyModule.provide. The factory has no state, so create
 * returns the single shared instance kept in InstanceHolder.
 */
package com.norravia.delivery.checkout.inputpage.section.payment;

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
    // Throws a NullPointerException if the module returns null for the key.
    return Preconditions.checkNotNullFromProvides(PaymentSectionViewModelImpl_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Lives in a holder class, so the instance is built at most once, when create first loads
     * InstanceHolder.
     */
    private static final PaymentSectionViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentSectionViewModelImpl_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
