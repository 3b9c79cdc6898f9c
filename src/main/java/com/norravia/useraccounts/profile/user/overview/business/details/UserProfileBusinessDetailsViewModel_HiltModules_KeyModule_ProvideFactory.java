/*
 * Supplies the boolean that Hilt binds under the HiltViewModelMap.KeySet qualifier for
 * UserProfileBusinessDetailsViewModel. get() boxes the result of provide(), which delegates to
 * KeyModule.provide().
 */
package com.norravia.useraccounts.profile.user.overview.business.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class UserProfileBusinessDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserProfileBusinessDetailsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Every call returns the same instance, created when InstanceHolder is first initialized. The
    // factory holds no state, so one instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserProfileBusinessDetailsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final UserProfileBusinessDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserProfileBusinessDetailsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
