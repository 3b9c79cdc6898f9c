/*
 * Supplies ServicesBookingRepositoryMapper objects, which need no dependencies: create hands out
 * one shared factory held in InstanceHolder, while get and newInstance still build a new mapper on
 * every call.
 */
package com.norravia.services.common.impl.data.mapper;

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
    return InstanceHolder.instance();
  }

  public static ServicesBookingRepositoryMapper newInstance() {
    return new ServicesBookingRepositoryMapper();
  }

  /**
   * INSTANCE is created when the JVM first initialises this holder, on the first instance call,
   * and class initialisation runs once even across threads.
   */
  public static final class InstanceHolder {
    private static final ServicesBookingRepositoryMapper_Factory INSTANCE = new ServicesBookingRepositoryMapper_Factory();

    private InstanceHolder() {
    }

    public static ServicesBookingRepositoryMapper_Factory instance() {
      return INSTANCE;
    }
  }
}
