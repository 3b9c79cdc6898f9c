/*
 * Wraps KeyModule.provide() as a Factory<Boolean> so the component can read the key-set marker for
 * PayoutSectionViewModel. Both get() and the static provide() forward to that module method.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.payout;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PayoutSectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PayoutSectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands back one shared, stateless instance from InstanceHolder, which the JVM creates lazily
    // when the holder class is first initialized.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Forwarding to the module keeps this value identical to what KeyModule declares.
    return PayoutSectionViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final PayoutSectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PayoutSectionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
