/*
 * Supplies PayAndShipTermsAndConditionsImpl objects through Dagger's Factory interface; because
 * the class needs no dependencies, one shared factory object serves every request while each get
 * call still builds a fresh instance.
 */
package com.norravia.delivery.returns.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PayAndShipTermsAndConditionsImpl_Factory implements Factory<PayAndShipTermsAndConditionsImpl> {
  @Override
  public PayAndShipTermsAndConditionsImpl get() {
    // No instance is cached here, so two get calls return two distinct objects.
    return newInstance();
  }

  public static PayAndShipTermsAndConditionsImpl_Factory create() {
    // The holder's static field is initialized on the first access to InstanceHolder, so every
    // caller of create shares that one factory.
    return InstanceHolder.INSTANCE;
  }

  public static PayAndShipTermsAndConditionsImpl newInstance() {
    return new PayAndShipTermsAndConditionsImpl();
  }

  public static final class InstanceHolder {
    private static final PayAndShipTermsAndConditionsImpl_Factory INSTANCE = new PayAndShipTermsAndConditionsImpl_Factory();

    private InstanceHolder() {
    }
  }
}
