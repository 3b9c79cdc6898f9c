/*
 * Supplies the Boolean entry keyed by ReplySuccessViewModel into Hilt's view-model key set, under
 * the HiltViewModelMap.KeySet qualifier. get and the static provide both return
 * ReplySuccessViewModel_HiltModules.KeyModule.provide().
 */
package com.norravia.delivery.report.ui.replySuccess;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ReplySuccessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReplySuccessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return ReplySuccessViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created once, on first use of the holder, and create hands out that same stateless
   * factory each time.
   */
  public static final class InstanceHolder {
    private static final ReplySuccessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReplySuccessViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static ReplySuccessViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
