/*
 * Supplies the boolean that Hilt binds under the HiltViewModelMap.KeySet qualifier for
 * UserProfileBasicDataViewModel, by delegating to KeyModule.provide(). create() hands out one
 * shared factory instance.
 */
package com.norravia.useraccounts.profile.user.overview.basic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class UserProfileBasicDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserProfileBasicDataViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // The JVM initializes InstanceHolder only on first access here, so the single instance is
    // created lazily and exactly once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserProfileBasicDataViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final UserProfileBasicDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserProfileBasicDataViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
