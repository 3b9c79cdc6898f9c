/*
 * Supplies the String key that enters UserAdsViewModel into the set qualified by
 * HiltViewModelMap.KeySet. get() delegates to the static provide(), which reads the key from
 * UserAdsViewModel_HiltModules.KeyModule.
 */
package pl.velvolin.app.userads.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class UserAdsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserAdsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If the module returns null, checkNotNullFromProvides throws instead of returning it.
    return Preconditions.checkNotNullFromProvides(UserAdsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers building the shared factory until create() first reads INSTANCE.
   */
  public static final class InstanceHolder {
    private static final UserAdsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserAdsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
