/*
 * Supplies through Dagger the String that
 * PaymentMethodSectionViewModel_HiltModules.KeyModule.provide() returns, bound under Hilt's
 * HiltViewModelMap.KeySet qualifier. Both get() and the static provide() reach that module call,
 * and create() hands out one shared factory from InstanceHolder.
 */
package com.norravia.delivery.checkout.summary.paymentMethod;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PaymentMethodSectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PaymentMethodSectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive a null key.
    return Preconditions.checkNotNullFromProvides(PaymentMethodSectionViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Created once, when getInstance() first initializes InstanceHolder; JVM class initialization
     * makes that single creation thread-safe without locking.
     */
    private static final PaymentMethodSectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentMethodSectionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static PaymentMethodSectionViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
