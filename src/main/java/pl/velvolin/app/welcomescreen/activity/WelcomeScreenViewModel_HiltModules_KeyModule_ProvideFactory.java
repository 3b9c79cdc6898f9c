/*
 * Supplies the String key that enters WelcomeScreenViewModel into the set qualified by
 * HiltViewModelMap.KeySet. create() hands out one shared instance, and get() returns whatever the
 * static provide() reads from WelcomeScreenViewModel_HiltModules.KeyModule.
 */
package pl.velvolin.app.welcomescreen.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class WelcomeScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WelcomeScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null key from the module causes an exception here rather than an entry in the set.
    return Preconditions.checkNotNullFromProvides(WelcomeScreenViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class initialization of this holder builds INSTANCE once, on first use.
   */
  public static final class InstanceHolder {
    private static final WelcomeScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WelcomeScreenViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
