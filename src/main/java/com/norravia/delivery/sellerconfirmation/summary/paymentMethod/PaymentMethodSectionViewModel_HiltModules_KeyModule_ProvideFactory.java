/*
 * Supplies the String key under which Hilt's ViewModel key set lists
 * PaymentMethodSectionViewModel, read from KeyModule.provide. A null key throws instead of
 * entering the set. The factory holds no state, so create always returns the same InstanceHolder
 * instance.
 */
package com.norravia.delivery.sellerconfirmation.summary.paymentMethod;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentMethodSectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Delegates to the static provide, so get and direct static callers share one null check.
    return provide();
  }

  public static PaymentMethodSectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PaymentMethodSectionViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final PaymentMethodSectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentMethodSectionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
