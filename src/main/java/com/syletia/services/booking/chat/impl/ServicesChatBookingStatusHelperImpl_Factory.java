/*
 * Dagger factory for ServicesChatBookingStatusHelperImpl, whose constructor takes no arguments.
 * Each get() makes a new helper through newInstance(), while create() reuses one shared factory.
 */
package com.syletia.services.booking.chat.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServicesChatBookingStatusHelperImpl_Factory implements Factory<ServicesChatBookingStatusHelperImpl> {
  @Override
  public ServicesChatBookingStatusHelperImpl get() {
    return newInstance();
  }

  public static ServicesChatBookingStatusHelperImpl_Factory create() {
    return InstanceHolder.instance();
  }

  /**
   * Creates a fresh helper on each call; this factory has no scope metadata, so it caches nothing.
   */
  public static ServicesChatBookingStatusHelperImpl newInstance() {
    return new ServicesChatBookingStatusHelperImpl();
  }

  /**
   * Holder idiom: INSTANCE is made when this class is first initialized, and every create() call
   * returns it.
   */
  public static final class InstanceHolder {
    private static final ServicesChatBookingStatusHelperImpl_Factory INSTANCE = new ServicesChatBookingStatusHelperImpl_Factory();

    private InstanceHolder() {}

    public static ServicesChatBookingStatusHelperImpl_Factory instance() {
      return INSTANCE;
    }
  }
}
