/*
 * Supplies the GetCurrentTimeMillis value from UserProfileDataModule.Companion through one shared
 * factory object that has no dependencies. create() always returns that same factory, and get()
 * delegates to the static provide method.
 */
package com.norravia.useraccounts.profile.data.di;

import com.norravia.useraccounts.profile.data.GetCurrentTimeMillis;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserProfileDataModule_Companion_ProvideGetCurrentTimeMillisFactory implements Factory<GetCurrentTimeMillis> {
  @Override
  public GetCurrentTimeMillis get() {
    return provideGetCurrentTimeMillis();
  }

  public static UserProfileDataModule_Companion_ProvideGetCurrentTimeMillisFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
   * never leaves this method.
   */
  public static GetCurrentTimeMillis provideGetCurrentTimeMillis() {
    return Preconditions.checkNotNullFromProvides(UserProfileDataModule.Companion.provideGetCurrentTimeMillis());
  }

  /**
   * This holder class is initialised on the first create() call, so INSTANCE is built lazily and
   * exactly once under JVM class-initialisation rules.
   */
  public static final class InstanceHolder {
    private static final UserProfileDataModule_Companion_ProvideGetCurrentTimeMillisFactory INSTANCE = new UserProfileDataModule_Companion_ProvideGetCurrentTimeMillisFactory();

    private InstanceHolder() {
    }
  }
}
