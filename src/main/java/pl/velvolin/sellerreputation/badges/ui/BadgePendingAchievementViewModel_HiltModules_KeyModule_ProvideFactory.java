/*
 * Returns the BadgePendingAchievementViewModel key from its KeyModule as a Dagger Factory<String>
 * qualified for Hilt's view-model key set. The instance method get() and the static provide() give
 * the same result. create() never allocates, because it returns the single instance held in
 * InstanceHolder.
 */
package pl.velvolin.sellerreputation.badges.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BadgePendingAchievementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BadgePendingAchievementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return BadgePendingAchievementViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.getInstance();
  }

  public static String provide() {
    // Rejects a null from the module by throwing, so consumers can rely on a real key.
    return Preconditions.checkNotNullFromProvides(BadgePendingAchievementViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Initialized once, on first access to InstanceHolder, with thread safety from JVM class
     * loading.
     */
    private static final BadgePendingAchievementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BadgePendingAchievementViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static BadgePendingAchievementViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
