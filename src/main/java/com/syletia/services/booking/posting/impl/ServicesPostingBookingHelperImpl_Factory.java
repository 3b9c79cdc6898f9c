/*
 * Supplies ServicesPostingBookingHelperImpl, whose constructor takes no arguments, through one
 * shared factory object; get() and newInstance both build a new helper each time.
 */
package com.syletia.services.booking.posting.impl;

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
    return InstanceHolder.INSTANCE;
  }

  public static ServicesPostingBookingHelperImpl newInstance() {
    return new ServicesPostingBookingHelperImpl();
  }

  /**
   * INSTANCE is created lazily on the first call to create() and then reused, since the factory
   * keeps no state.
   */
  public static final class InstanceHolder {
    private static final ServicesPostingBookingHelperImpl_Factory INSTANCE = new ServicesPostingBookingHelperImpl_Factory();

    private InstanceHolder() {}
  }
}
