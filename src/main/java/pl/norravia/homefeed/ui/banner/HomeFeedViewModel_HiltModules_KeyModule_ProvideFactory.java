/*
 * Supplies the String key that registers HomeFeedViewModel in Hilt's ViewModel key set. It
 * delegates to the key module's provide method and rejects a null result. There is one shared,
 * stateless instance of the factory.
 */
package pl.norravia.homefeed.ui.banner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The KeySet qualifier puts this String into the key set that Hilt's ViewModel map uses.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HomeFeedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the same instance on every call, since the factory holds no state.
   */
  public static HomeFeedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    // Throws a NullPointerException if the module returns null, so a missing key fails here
    // instead of later.
    return Preconditions.checkNotNullFromProvides(HomeFeedViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM creates INSTANCE when this holder class is first used, which gives lazy, thread-safe
   * creation without locking.
   */
  public static final class InstanceHolder {
    private static final HomeFeedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeFeedViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static HomeFeedViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
