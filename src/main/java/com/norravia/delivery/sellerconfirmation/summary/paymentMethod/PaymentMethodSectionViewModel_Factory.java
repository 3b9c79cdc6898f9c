/*
 * Creates PaymentMethodSectionViewModel, which takes no constructor arguments, for Dagger. Each
 * get calls newInstance and returns a new ViewModel, while create returns one stateless factory
 * shared through InstanceHolder.
 */
package com.norravia.delivery.sellerconfirmation.summary.paymentMethod;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentMethodSectionViewModel_Factory implements Factory<PaymentMethodSectionViewModel> {
  @Override
  public PaymentMethodSectionViewModel get() {
    return newInstance();
  }

  public static PaymentMethodSectionViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentMethodSectionViewModel newInstance() {
    return new PaymentMethodSectionViewModel();
  }

  // Lazy holder: INSTANCE is built once, the first time create reads it.
  public static final class InstanceHolder {
    private static final PaymentMethodSectionViewModel_Factory INSTANCE = new PaymentMethodSectionViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
