/*
 * Exposes KeyModule.provide() as a Factory<Boolean>, so the component can read
 * SellerInvoiceViewModel's key-set marker. Both get() and the static provide() delegate to that
 * module method.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.invoice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SellerInvoiceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SellerInvoiceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared, stateless instance held by InstanceHolder, which the JVM creates when
    // the holder class is first initialized.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates to the module, so the returned value always matches what KeyModule declares.
    return SellerInvoiceViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final SellerInvoiceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SellerInvoiceViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
