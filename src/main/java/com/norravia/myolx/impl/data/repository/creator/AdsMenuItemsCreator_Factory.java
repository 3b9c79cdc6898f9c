/*
 * Produces AdsMenuItemsCreator objects, which need no dependencies. The factory therefore holds no
 * providers, and create() returns one shared factory from the holder class.
 */
package com.norravia.myolx.impl.data.repository.creator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdsMenuItemsCreator_Factory implements Factory<AdsMenuItemsCreator> {
  @Override
  public AdsMenuItemsCreator get() {
    // The factory is shared, but each get() still constructs a separate creator.
    return newInstance();
  }

  public static AdsMenuItemsCreator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdsMenuItemsCreator newInstance() {
    return new AdsMenuItemsCreator();
  }

  public static final class InstanceHolder {
    private static final AdsMenuItemsCreator_Factory INSTANCE = new AdsMenuItemsCreator_Factory();

    private InstanceHolder() {
    }
  }
}
