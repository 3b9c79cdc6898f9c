/*
 * Dagger factory for CategoryTrackerDataImpl, which needs no dependencies. One factory object,
 * held lazily by the nested holder, is shared by every create() call, while each get() builds a
 * new CategoryTrackerDataImpl.
 */
package pl.velvolin.tracker2.extensions.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryTrackerDataImpl_Factory implements Factory<CategoryTrackerDataImpl> {
  @Override
  public CategoryTrackerDataImpl get() {
    return newInstance();
  }

  public static CategoryTrackerDataImpl_Factory create() {
    return InstanceHolder.instance();
  }

  public static CategoryTrackerDataImpl newInstance() {
    return new CategoryTrackerDataImpl();
  }

  /**
   * Loaded on first use, so the shared factory is built once, on the first create().
   */
  public static final class InstanceHolder {
    private static final CategoryTrackerDataImpl_Factory INSTANCE = new CategoryTrackerDataImpl_Factory();

    private InstanceHolder() {}

    public static CategoryTrackerDataImpl_Factory instance() {
      return INSTANCE;
    }
  }
}
