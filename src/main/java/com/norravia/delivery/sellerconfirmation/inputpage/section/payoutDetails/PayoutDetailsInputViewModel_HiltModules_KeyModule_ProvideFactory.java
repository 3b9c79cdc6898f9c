/*
 * Presents KeyModule.provide() as a Factory<Boolean>, so the component can read the key-set marker
 * for PayoutDetailsInputViewModel. Both get() and the static provide() delegate to that module
 * method.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.payoutDetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PayoutDetailsInputViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PayoutDetailsInputViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns a single shared, stateless instance from InstanceHolder, which the JVM creates when
    // the holder class is first initialized.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegating to the module keeps this value in step with KeyModule's declaration.
    return PayoutDetailsInputViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final PayoutDetailsInputViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PayoutDetailsInputViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
