/*
 * Produces MessagesMenuItemsCreator objects that take no constructor arguments. The factory has no
 * state, so create() returns the one instance kept in InstanceHolder, and get() builds a new
 * creator each time.
 */
package com.norravia.myolx.impl.data.repository.creator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessagesMenuItemsCreator_Factory implements Factory<MessagesMenuItemsCreator> {
  @Override
  public MessagesMenuItemsCreator get() {
    return newInstance();
  }

  public static MessagesMenuItemsCreator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessagesMenuItemsCreator newInstance() {
    return new MessagesMenuItemsCreator();
  }

  public static final class InstanceHolder {
    /**
     * Initialized once, on first access to the holder class.
     */
    private static final MessagesMenuItemsCreator_Factory INSTANCE = new MessagesMenuItemsCreator_Factory();

    private InstanceHolder() {
    }
  }
}
