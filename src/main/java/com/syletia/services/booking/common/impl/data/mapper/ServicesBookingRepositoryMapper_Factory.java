/*
 * Supplies ServicesBookingRepositoryMapper instances, which need no dependencies, so one shared
 * factory object serves every caller and each get() simply constructs a new mapper.
 */
package com.syletia.services.booking.common.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServicesBookingRepositoryMapper_Factory implements Factory<ServicesBookingRepositoryMapper> {
  @Override
  public ServicesBookingRepositoryMapper get() {
    return newInstance();
  }

  public static ServicesBookingRepositoryMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServicesBookingRepositoryMapper newInstance() {
    return new ServicesBookingRepositoryMapper();
  }

  /**
   * The holder class leaves INSTANCE unset until create() first touches it, and JVM class
   * initialization then runs exactly once.
   */
  public static final class InstanceHolder {
    private static final ServicesBookingRepositoryMapper_Factory INSTANCE = new ServicesBookingRepositoryMapper_Factory();

    private InstanceHolder() {}
  }
}
