/*
 * Lets Dagger construct UserProfileBannerFactory, which needs no dependencies, through a single
 * shared factory instance. Each get() still creates a new UserProfileBannerFactory through
 * newInstance().
 */
package com.norravia.useraccounts.profile.user.overview.header.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserProfileBannerFactory_Factory implements Factory<UserProfileBannerFactory> {
  @Override
  public UserProfileBannerFactory get() {
    return newInstance();
  }

  public static UserProfileBannerFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserProfileBannerFactory newInstance() {
    return new UserProfileBannerFactory();
  }

  public static final class InstanceHolder {
    /**
     * This field is initialized on first access to InstanceHolder, so the instance is created
     * lazily and only once.
     */
    private static final UserProfileBannerFactory_Factory INSTANCE = new UserProfileBannerFactory_Factory();

    private InstanceHolder() {
    }
  }
}
