/*
 * Supplies BusinessDataExceptionMapper objects to Dagger through its Factory interface. create
 * hands back one shared factory from a holder class, and the mapper needs no dependencies, so each
 * get call simply constructs a fresh one.
 */
package com.norravia.useraccounts.profile.data.repository.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BusinessDataExceptionMapper_Factory implements Factory<BusinessDataExceptionMapper> {
  @Override
  public BusinessDataExceptionMapper get() {
    return newInstance();
  }

  public static BusinessDataExceptionMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static BusinessDataExceptionMapper newInstance() {
    // Takes no arguments, so callers outside Dagger can build the mapper directly without a
    // factory.
    return new BusinessDataExceptionMapper();
  }

  public static final class InstanceHolder {
    private static final BusinessDataExceptionMapper_Factory INSTANCE = new BusinessDataExceptionMapper_Factory();

    private InstanceHolder() {}

    public static BusinessDataExceptionMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
