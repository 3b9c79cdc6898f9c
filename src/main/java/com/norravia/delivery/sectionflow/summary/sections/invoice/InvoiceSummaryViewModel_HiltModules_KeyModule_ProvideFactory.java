/*
 * Exposes the invoice view model's key-set entry to Dagger as a Factory of Boolean. get() boxes
 * the value from provide(), which forwards to the KeyModule method. The qualifier on the class
 * ties this binding to Hilt's view-model key set, so the entry marks InvoiceSummaryViewModel as
 * present rather than carrying data.
 */
package com.norravia.delivery.sectionflow.summary.sections.invoice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * This is generated code. Do not modify. This originates from Hilt.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class InvoiceSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InvoiceSummaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return InvoiceSummaryViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Every create() call shares this instance, since the factory holds no state.
     */
    private static final InvoiceSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InvoiceSummaryViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static InvoiceSummaryViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
