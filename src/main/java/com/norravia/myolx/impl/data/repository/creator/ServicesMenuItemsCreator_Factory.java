/*
 * Produces ServicesMenuItemsCreator objects that need no dependencies. The stateless factory is
 * shared through the holder class, so create() always returns the same instance, and each get()
 * builds a new creator.
 */
package com.norravia.myolx.impl.data.repository.creator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServicesMenuItemsCreator_Factory implements Factory<ServicesMenuItemsCreator> {
  @Override
  public ServicesMenuItemsCreator get() {
    return newInstance();
  }

  public static ServicesMenuItemsCreator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServicesMenuItemsCreator newInstance() {
    return new ServicesMenuItemsCreator();
  }

  public static final class InstanceHolder {
    /**
     * Set once, when InstanceHolder is first initialized.
     */
    private static final ServicesMenuItemsCreator_Factory INSTANCE = new ServicesMenuItemsCreator_Factory();

    private InstanceHolder() {
    }
  }
}
