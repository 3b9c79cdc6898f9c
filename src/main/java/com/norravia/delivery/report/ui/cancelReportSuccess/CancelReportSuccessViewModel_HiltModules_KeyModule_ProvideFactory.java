/*
 * Supplies KeyModule's key-set marker. get and the static provide both return KeyModule.provide(),
 * which is true. create returns one shared factory kept in InstanceHolder.
 */
package com.norravia.delivery.report.ui.cancelReportSuccess;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier ties this Boolean binding to the HiltViewModelMap.KeySet map rather than to an
 * unqualified Boolean.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CancelReportSuccessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CancelReportSuccessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return CancelReportSuccessViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created once, when this holder class is first initialized on the first getInstance
   * call.
   */
  public static final class InstanceHolder {
    private static final CancelReportSuccessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CancelReportSuccessViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static CancelReportSuccessViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
