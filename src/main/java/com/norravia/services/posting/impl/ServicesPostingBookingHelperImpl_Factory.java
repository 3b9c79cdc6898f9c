/*
 * Supplies ServicesPostingBookingHelperImpl objects, which take no dependencies: create always
 * returns the one factory held in InstanceHolder, and get delegates to newInstance, which builds a
 * new helper on each call.
 */
package com.norravia.services.posting.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServicesPostingBookingHelperImpl_Factory implements Factory<ServicesPostingBookingHelperImpl> {
  @Override
  public ServicesPostingBookingHelperImpl get() {
    return newInstance();
  }

  public static ServicesPostingBookingHelperImpl_Factory create() {
    return InstanceHolder.instance();
  }

  public static ServicesPostingBookingHelperImpl newInstance() {
    return new ServicesPostingBookingHelperImpl();
  }

  public static final class InstanceHolder {
    /**
     * INSTANCE is set when InstanceHolder is initialised, which the JVM does once, on first use.
     */
    private static final ServicesPostingBookingHelperImpl_Factory INSTANCE = new ServicesPostingBookingHelperImpl_Factory();

    private InstanceHolder() {
    }

    public static ServicesPostingBookingHelperImpl_Factory instance() {
      return INSTANCE;
    }
  }
}
