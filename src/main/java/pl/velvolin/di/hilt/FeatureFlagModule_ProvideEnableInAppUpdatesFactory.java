/*
 * Exposes the in-app-updates flag from the FeatureFlagModule object as an injectable Boolean
 * qualified with Named; get() reads the module again on every call.
 */
package pl.velvolin.di.hilt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class FeatureFlagModule_ProvideEnableInAppUpdatesFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive from provideEnableInAppUpdates() is boxed here to satisfy Factory<Boolean>,
    // and no null check is needed because a primitive cannot be null.
    return provideEnableInAppUpdates();
  }

  public static FeatureFlagModule_ProvideEnableInAppUpdatesFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provideEnableInAppUpdates() {
    return FeatureFlagModule.INSTANCE.provideEnableInAppUpdates();
  }

  public static final class InstanceHolder {
    private static final FeatureFlagModule_ProvideEnableInAppUpdatesFactory INSTANCE = new FeatureFlagModule_ProvideEnableInAppUpdatesFactory();

    private InstanceHolder() {}

    public static FeatureFlagModule_ProvideEnableInAppUpdatesFactory getInstance() {
      return INSTANCE;
    }
  }
}
