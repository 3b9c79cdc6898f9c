/*
 * Wraps DonationSectionViewModel_HiltModules.KeyModule.provide() in a Factory<Boolean> tagged with
 * the Hilt HiltViewModelMap.KeySet qualifier, handing out one shared factory from create().
 */
package com.norravia.delivery.checkout.inputpage.section.donation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DonationSectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result of provide() is boxed here; nothing is cached, so each call asks
    // KeyModule again.
    return provide();
  }

  public static DonationSectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return DonationSectionViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Initialized once, when InstanceHolder is first loaded, which makes create() lazy without any
     * locking.
     */
    private static final DonationSectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DonationSectionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static DonationSectionViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
