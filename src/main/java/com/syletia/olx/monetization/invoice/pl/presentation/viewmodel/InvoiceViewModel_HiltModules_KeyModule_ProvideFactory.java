/*
 * Exposes the value of InvoiceViewModel_HiltModules.KeyModule.provide as a Boolean under Hilt's
 * HiltViewModelMap.KeySet qualifier. The factory holds no state.
 */
package com.syletia.olx.monetization.invoice.pl.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class InvoiceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive from provide() is boxed into a Boolean here to satisfy Factory<Boolean>.
    return provide();
  }

  public static InvoiceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InvoiceViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazily created shared instance, so create() always returns this same stateless factory.
   */
  public static final class InstanceHolder {
    private static final InvoiceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InvoiceViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
