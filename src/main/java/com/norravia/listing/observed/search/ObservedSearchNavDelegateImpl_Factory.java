/*
 * Supplies ObservedSearchNavDelegateImpl objects for dependency injection, using its no-argument
 * constructor. One shared factory lives in InstanceHolder. get() and newInstance() still construct
 * a new delegate on every call, so two requests never share a delegate through this class.
 */
package com.norravia.listing.observed.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ObservedSearchNavDelegateImpl_Factory implements Factory<ObservedSearchNavDelegateImpl> {
  @Override
  public ObservedSearchNavDelegateImpl get() {
    return newInstance();
  }

  public static ObservedSearchNavDelegateImpl_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ObservedSearchNavDelegateImpl newInstance() {
    return new ObservedSearchNavDelegateImpl();
  }

  // The JVM initializes INSTANCE when getInstance() first touches this class, once and
  // thread-safely, without explicit locking.
  public static final class InstanceHolder {
    private static final ObservedSearchNavDelegateImpl_Factory INSTANCE = new ObservedSearchNavDelegateImpl_Factory();

    private InstanceHolder() {}

    public static ObservedSearchNavDelegateImpl_Factory getInstance() {
      return INSTANCE;
    }
  }
}
