/*
 * Supplies CheckoutAdPageWidgetImpl instances to Dagger through a stateless factory. Both get and
 * newInstance call the no-argument constructor, so each request yields a new widget, while create
 * hands back one shared factory.
 */
package com.norravia.delivery.checkout.adpage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutAdPageWidgetImpl_Factory implements Factory<CheckoutAdPageWidgetImpl> {
  @Override
  public CheckoutAdPageWidgetImpl get() {
    return newInstance();
  }

  public static CheckoutAdPageWidgetImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckoutAdPageWidgetImpl newInstance() {
    return new CheckoutAdPageWidgetImpl();
  }

  /**
   * The holder class defers building the shared factory until create first reads it.
   */
  public static final class InstanceHolder {
    private static final CheckoutAdPageWidgetImpl_Factory INSTANCE = new CheckoutAdPageWidgetImpl_Factory();

    private InstanceHolder() {
    }
  }
}
