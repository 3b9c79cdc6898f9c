/*
 * Builds PaymentMethodSectionViewModel objects for Dagger through a Factory with no fields; get()
 * delegates to newInstance(), and create() returns the one shared factory kept in the nested
 * InstanceHolder.
 */
package com.norravia.delivery.checkout.summary.paymentMethod;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentMethodSectionViewModel_Factory implements Factory<PaymentMethodSectionViewModel> {
  @Override
  public PaymentMethodSectionViewModel get() {
    // The view model takes no dependencies, so each call builds a new instance without consulting
    // any provider.
    return newInstance();
  }

  public static PaymentMethodSectionViewModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static PaymentMethodSectionViewModel newInstance() {
    return new PaymentMethodSectionViewModel();
  }

  public static final class InstanceHolder {
    private static final PaymentMethodSectionViewModel_Factory INSTANCE = new PaymentMethodSectionViewModel_Factory();

    private InstanceHolder() {
    }

    public static PaymentMethodSectionViewModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
