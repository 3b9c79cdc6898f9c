/*
 * Supplies SafeDealLegalDocProviderImpl objects to the dependency graph. create hands out one
 * process-wide factory from InstanceHolder, and each get builds a fresh object through
 * newInstance, which needs no dependencies.
 */
package com.norravia.delivery.safeDeal.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SafeDealLegalDocProviderImpl_Factory implements Factory<SafeDealLegalDocProviderImpl> {
  @Override
  public SafeDealLegalDocProviderImpl get() {
    return newInstance();
  }

  public static SafeDealLegalDocProviderImpl_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static SafeDealLegalDocProviderImpl newInstance() {
    return new SafeDealLegalDocProviderImpl();
  }

  /**
   * The JVM initializes this nested class, and so INSTANCE, once on the first getInstance call, so
   * the shared factory is built lazily without explicit locking.
   */
  public static final class InstanceHolder {
    private static final SafeDealLegalDocProviderImpl_Factory INSTANCE = new SafeDealLegalDocProviderImpl_Factory();

    private InstanceHolder() {}

    public static SafeDealLegalDocProviderImpl_Factory getInstance() {
      return INSTANCE;
    }
  }
}
