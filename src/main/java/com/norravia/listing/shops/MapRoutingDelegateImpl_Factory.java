/*
 * Supplies MapRoutingDelegateImpl objects for dependency injection through its no-argument
 * constructor. The factory itself is a single shared object kept in InstanceHolder. Each get() or
 * newInstance() call still returns a newly constructed delegate.
 */
package com.norravia.listing.shops;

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
public final class MapRoutingDelegateImpl_Factory implements Factory<MapRoutingDelegateImpl> {
  @Override
  public MapRoutingDelegateImpl get() {
    return newInstance();
  }

  public static MapRoutingDelegateImpl_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static MapRoutingDelegateImpl newInstance() {
    return new MapRoutingDelegateImpl();
  }

  // INSTANCE is created by the JVM on first use of getInstance(), and class initialization makes
  // this thread-safe without locking.
  public static final class InstanceHolder {
    private static final MapRoutingDelegateImpl_Factory INSTANCE = new MapRoutingDelegateImpl_Factory();

    private InstanceHolder() {}

    public static MapRoutingDelegateImpl_Factory getInstance() {
      return INSTANCE;
    }
  }
}
