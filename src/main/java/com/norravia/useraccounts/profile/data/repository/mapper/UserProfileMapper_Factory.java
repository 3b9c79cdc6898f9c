/*
 * Supplies UserProfileMapper objects to Dagger through its Factory interface. create returns one
 * shared factory kept in a holder class, and get constructs a new mapper on every call.
 */
package com.norravia.useraccounts.profile.data.repository.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserProfileMapper_Factory implements Factory<UserProfileMapper> {
  @Override
  public UserProfileMapper get() {
    return newInstance();
  }

  public static UserProfileMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static UserProfileMapper newInstance() {
    // Needs no dependencies, so a mapper can be built directly without the factory.
    return new UserProfileMapper();
  }

  public static final class InstanceHolder {
    private static final UserProfileMapper_Factory INSTANCE = new UserProfileMapper_Factory();

    private InstanceHolder() {}

    public static UserProfileMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
