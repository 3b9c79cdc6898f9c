/*
 * Supplies HomeFeedNavDelegateImpl objects for dependency injection, and the delegate needs no
 * constructor arguments. The factory is one shared object held in InstanceHolder. get() and
 * newInstance() build a fresh delegate on every call, so nothing here caches the delegate.
 */
package com.norravia.listing.homefeed;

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
public final class HomeFeedNavDelegateImpl_Factory implements Factory<HomeFeedNavDelegateImpl> {
  @Override
  public HomeFeedNavDelegateImpl get() {
    return newInstance();
  }

  public static HomeFeedNavDelegateImpl_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static HomeFeedNavDelegateImpl newInstance() {
    return new HomeFeedNavDelegateImpl();
  }

  // This holder class lets the JVM create INSTANCE on the first getInstance() call. Class
  // initialization makes that creation thread-safe, so no explicit lock is needed.
  public static final class InstanceHolder {
    private static final HomeFeedNavDelegateImpl_Factory INSTANCE = new HomeFeedNavDelegateImpl_Factory();

    private InstanceHolder() {}

    public static HomeFeedNavDelegateImpl_Factory getInstance() {
      return INSTANCE;
    }
  }
}
