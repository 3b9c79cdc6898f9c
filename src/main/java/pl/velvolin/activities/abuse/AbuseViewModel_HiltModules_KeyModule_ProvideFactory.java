/*
 * Provides the boolean that the key module returns for AbuseViewModel, bound under the view model
 * key-set qualifier. A single shared factory instance is held in a nested holder class, and create
 * returns that instance. Both get and provide return the checked module value.
 */
package pl.velvolin.activities.abuse;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies the key that registers AbuseViewModel in the Hilt view model key set.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
public final class AbuseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AbuseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The value passes through checkNotNullFromProvides, which throws if the module returns null,
   * before it is unboxed to the primitive return type.
   */
  public static boolean provide() {
    return Preconditions.checkNotNullFromProvides(AbuseViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final AbuseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AbuseViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static AbuseViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
