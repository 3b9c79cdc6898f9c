/*
 * Supplies the boolean bound under Hilt's HiltViewModelMap.KeySet qualifier for
 * UserProfileHeaderViewModel by delegating to KeyModule.provide(). One factory instance is shared
 * by every caller of create().
 */
package com.norravia.useraccounts.profile.user.overview.header;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class UserProfileHeaderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserProfileHeaderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * This method is static so the value can be obtained without a factory; get() only boxes what it
   * returns.
   */
  public static boolean provide() {
    return UserProfileHeaderViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final UserProfileHeaderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserProfileHeaderViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
