/*
 * Dagger factory for AdBookingStatusMapper, which needs no dependencies. get() returns a new
 * mapper on every call, and create() hands back one shared factory.
 */
package com.syletia.services.booking.chat.impl.domain.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdBookingStatusMapper_Factory implements Factory<AdBookingStatusMapper> {
  @Override
  public AdBookingStatusMapper get() {
    return newInstance();
  }

  public static AdBookingStatusMapper_Factory create() {
    return InstanceHolder.instance();
  }

  public static AdBookingStatusMapper newInstance() {
    return new AdBookingStatusMapper();
  }

  /**
   * INSTANCE is built once, on first use of this holder, because the factory has no state to vary.
   */
  public static final class InstanceHolder {
    private static final AdBookingStatusMapper_Factory INSTANCE = new AdBookingStatusMapper_Factory();

    private InstanceHolder() {}

    public static AdBookingStatusMapper_Factory instance() {
      return INSTANCE;
    }
  }
}
