/*
 * Supplies UpdateBasicUserDataExceptionMapper objects to Dagger through its Factory interface. One
 * factory instance is shared through a holder class that loads on first use, and each get call
 * builds a new mapper because no scope is declared.
 */
package com.norravia.useraccounts.profile.data.repository.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateBasicUserDataExceptionMapper_Factory implements Factory<UpdateBasicUserDataExceptionMapper> {
  @Override
  public UpdateBasicUserDataExceptionMapper get() {
    return newInstance();
  }

  public static UpdateBasicUserDataExceptionMapper_Factory create() {
    // Every call returns the same INSTANCE, since the factory holds no per-use state.
    return InstanceHolder.getInstance();
  }

  public static UpdateBasicUserDataExceptionMapper newInstance() {
    return new UpdateBasicUserDataExceptionMapper();
  }

  public static final class InstanceHolder {
    private static final UpdateBasicUserDataExceptionMapper_Factory INSTANCE = new UpdateBasicUserDataExceptionMapper_Factory();

    private InstanceHolder() {}

    public static UpdateBasicUserDataExceptionMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
