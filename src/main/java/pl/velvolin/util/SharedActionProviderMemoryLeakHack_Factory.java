/*
 * Supplies SharedActionProviderMemoryLeakHack objects to Dagger: callers get the one shared
 * factory through create(), and each get() builds a new object through newInstance(), because the
 * constructor takes no arguments.
 */
package pl.velvolin.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedActionProviderMemoryLeakHack_Factory implements Factory<SharedActionProviderMemoryLeakHack> {
  @Override
  public SharedActionProviderMemoryLeakHack get() {
    // Returns a fresh object on every call, because the factory keeps no cached instance.
    return newInstance();
  }

  public static SharedActionProviderMemoryLeakHack_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static SharedActionProviderMemoryLeakHack newInstance(
      ) {
    return new SharedActionProviderMemoryLeakHack(
        );
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first loaded, so JVM class initialization creates this factory
     * lazily and once.
     */
    private static final SharedActionProviderMemoryLeakHack_Factory INSTANCE = new SharedActionProviderMemoryLeakHack_Factory();

    private InstanceHolder() {
    }

    public static SharedActionProviderMemoryLeakHack_Factory getInstance() {
      return INSTANCE;
    }
  }
}
