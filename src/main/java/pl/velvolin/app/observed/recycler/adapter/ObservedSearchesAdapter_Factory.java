/*
 * Produces ObservedSearchesAdapter objects, which need no dependencies. Because the factory holds
 * no state, create() always returns the single instance kept in InstanceHolder. Each get() still
 * constructs a fresh adapter through newInstance.
 */
package pl.velvolin.app.observed.recycler.adapter;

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
public final class ObservedSearchesAdapter_Factory implements Factory<ObservedSearchesAdapter> {
  @Override
  public ObservedSearchesAdapter get() {
    // A new adapter is created on every call; the shared object is the factory, not the adapter.
    return newInstance();
  }

  public static ObservedSearchesAdapter_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ObservedSearchesAdapter newInstance() {
    return new ObservedSearchesAdapter();
  }

  public static final class InstanceHolder {
    /**
     * Set up on first access to InstanceHolder, which the JVM guarantees happens once.
     */
    private static final ObservedSearchesAdapter_Factory INSTANCE = new ObservedSearchesAdapter_Factory();

    private InstanceHolder() {}

    public static ObservedSearchesAdapter_Factory getInstance() {
      return INSTANCE;
    }
  }
}
