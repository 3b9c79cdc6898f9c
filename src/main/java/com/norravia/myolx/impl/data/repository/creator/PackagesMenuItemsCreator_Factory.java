/*
 * Produces PackagesMenuItemsCreator objects with no dependencies. Because nothing is stored,
 * create() shares a single factory from the holder class, while get() still allocates a new
 * creator on each call.
 */
package com.norravia.myolx.impl.data.repository.creator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PackagesMenuItemsCreator_Factory implements Factory<PackagesMenuItemsCreator> {
  @Override
  public PackagesMenuItemsCreator get() {
    return newInstance();
  }

  public static PackagesMenuItemsCreator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PackagesMenuItemsCreator newInstance() {
    return new PackagesMenuItemsCreator();
  }

  public static final class InstanceHolder {
    /**
     * Created the first time InstanceHolder is accessed, then reused.
     */
    private static final PackagesMenuItemsCreator_Factory INSTANCE = new PackagesMenuItemsCreator_Factory();

    private InstanceHolder() {
    }
  }
}
