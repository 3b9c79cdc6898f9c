/*
 * Produces the Boolean that Hilt stores under HiltViewModelMap.KeySet for ReportFormViewModel, by
 * forwarding to ReportFormViewModel_HiltModules.KeyModule.provide(). A single stateless instance
 * is handed out by create().
 */
package com.norravia.delivery.report.ui.form;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ReportFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive boolean from provide() is autoboxed to Boolean here.
    return provide();
  }

  public static ReportFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return ReportFormViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created when this holder is first initialised, on the first create() call, and JVM
   * class initialisation runs that only once.
   */
  public static final class InstanceHolder {
    private static final ReportFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportFormViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static ReportFormViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
