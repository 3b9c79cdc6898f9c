/*
 * Supplies the Boolean that places GiveUpPaymentSuccessViewModel in Hilt's view-model key set. get
 * and the static provide both forward to KeyModule.provide in
 * GiveUpPaymentSuccessViewModel_HiltModules, which returns true.
 */
package com.norravia.delivery.report.ui.gaveUpPayment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GiveUpPaymentSuccessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GiveUpPaymentSuccessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return GiveUpPaymentSuccessViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built once, when the holder class is first touched, so every create call returns
   * that single stateless factory.
   */
  public static final class InstanceHolder {
    private static final GiveUpPaymentSuccessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GiveUpPaymentSuccessViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static GiveUpPaymentSuccessViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
