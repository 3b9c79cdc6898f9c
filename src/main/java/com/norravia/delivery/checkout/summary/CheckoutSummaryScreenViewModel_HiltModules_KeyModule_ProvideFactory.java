/*
 * Feeds Dagger the boolean key marker for CheckoutSummaryScreenViewModel in the
 * HiltViewModelMap.KeySet set. It takes the value from
 * CheckoutSummaryScreenViewModel_HiltModules.KeyModule.provide() and hands out one stateless
 * factory.
 */
package com.norravia.delivery.checkout.summary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CheckoutSummaryScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes provide()'s primitive result to satisfy Factory<Boolean>.
    return provide();
  }

  public static CheckoutSummaryScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return CheckoutSummaryScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder defers creating INSTANCE until instance() is first called; JVM class
   * initialisation then makes it a single shared object.
   */
  public static final class InstanceHolder {
    private static final CheckoutSummaryScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckoutSummaryScreenViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static CheckoutSummaryScreenViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
