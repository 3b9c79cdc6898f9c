/*
 * Supplies KVCache objects that need no dependencies: create() returns one shared factory, and
 * every get() builds a new KVCache through newInstance().
 */
package pl.velvolin.application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class KVCache_Factory implements Factory<KVCache> {
  @Override
  public KVCache get() {
    return newInstance();
  }

  public static KVCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KVCache newInstance() {
    return new KVCache();
  }

  /**
   * The JVM initializes this holder on first access, so the shared factory is created lazily and
   * only once.
   */
  public static final class InstanceHolder {
    private static final KVCache_Factory INSTANCE = new KVCache_Factory();

    private InstanceHolder() {
    }
  }
}
