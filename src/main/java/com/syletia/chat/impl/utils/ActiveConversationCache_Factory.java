/*
 * Supplies ActiveConversationCache objects through one shared, stateless factory; get() and
 * newInstance() both run the no-argument constructor, so every call yields a new cache.
 */
package com.syletia.chat.impl.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ActiveConversationCache_Factory implements Factory<ActiveConversationCache> {
  @Override
  public ActiveConversationCache get() {
    return newInstance();
  }

  public static ActiveConversationCache_Factory create() {
    return InstanceHolder.instance();
  }

  public static ActiveConversationCache newInstance() {
    return new ActiveConversationCache();
  }

  /**
   * Holder class: the JVM initializes INSTANCE once, on the first call to instance(), so create()
   * hands the same factory to every thread without any locking.
   */
  public static final class InstanceHolder {
    private static final ActiveConversationCache_Factory INSTANCE = new ActiveConversationCache_Factory();

    private InstanceHolder() {
    }

    public static ActiveConversationCache_Factory instance() {
      return INSTANCE;
    }
  }
}
