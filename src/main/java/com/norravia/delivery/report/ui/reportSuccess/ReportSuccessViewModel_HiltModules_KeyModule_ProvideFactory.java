/*
 * Supplies the Boolean entry that adds ReportSuccessViewModel's class key to Hilt's view-model key
 * set, under the HiltViewModelMap.KeySet qualifier. get boxes the value, and the static provide
 * forwards to ReportSuccessViewModel_HiltModules.KeyModule.provide().
 */
package com.norravia.delivery.report.ui.reportSuccess;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ReportSuccessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReportSuccessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return ReportSuccessViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds the one factory, built when the holder is first loaded. The private constructor keeps
   * the holder itself from being instantiated.
   */
  public static final class InstanceHolder {
    private static final ReportSuccessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportSuccessViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static ReportSuccessViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
