/*
 * Supplies BasicUserDataMapper objects to Dagger through its Factory interface. A single shared
 * factory sits in a lazily loaded holder class, and every get call builds a new mapper, so the
 * factory keeps no state.
 */
package com.norravia.useraccounts.profile.data.repository.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BasicUserDataMapper_Factory implements Factory<BasicUserDataMapper> {
  @Override
  public BasicUserDataMapper get() {
    // No scope is declared, so nothing is cached and each call returns a separate mapper.
    return newInstance();
  }

  public static BasicUserDataMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static BasicUserDataMapper newInstance() {
    return new BasicUserDataMapper();
  }

  public static final class InstanceHolder {
    private static final BasicUserDataMapper_Factory INSTANCE = new BasicUserDataMapper_Factory();

    private InstanceHolder() {}

    public static BasicUserDataMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
