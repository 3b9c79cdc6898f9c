/*
 * Dagger factory for ServicePointProviderImpl, which needs no dependencies. Callers share one
 * factory object through the nested holder, and each get() constructs a new instance.
 */
package com.norravia.delivery.pointpicker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServicePointProviderImpl_Factory implements Factory<ServicePointProviderImpl> {
  @Override
  public ServicePointProviderImpl get() {
    return newInstance();
  }

  public static ServicePointProviderImpl_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ServicePointProviderImpl newInstance() {
    return new ServicePointProviderImpl();
  }

  /**
   * The JVM initializes this holder on the first getInstance() call, and that initialization is
   * thread-safe, so one INSTANCE is created lazily with no locking.
   */
  public static final class InstanceHolder {
    private static final ServicePointProviderImpl_Factory INSTANCE = new ServicePointProviderImpl_Factory();

    private InstanceHolder() {
    }

    public static ServicePointProviderImpl_Factory getInstance() {
      return INSTANCE;
    }
  }
}
