/*
 * Supplies the String returned by GetUserCityViewModel_HiltModules.KeyModule.provide(), tagged
 * with the HiltViewModelMap.KeySet qualifier. get() and the static provide() give the same result,
 * and provide() throws if the module returns null. create() always returns the single instance
 * held in InstanceHolder, which is built the first time instance() is called.
 */
package pl.norravia.location.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GetUserCityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GetUserCityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GetUserCityViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Class initialization runs once and is thread-safe under JVM rules, so this lazy singleton
     * needs no locking.
     */
    private static final GetUserCityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GetUserCityViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static GetUserCityViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
