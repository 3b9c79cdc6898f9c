/*
 * Exposes the Boolean flag for the new deep linking mechanism, bound under a javax.inject.Named
 * qualifier. get() boxes the primitive returned by provideNewDeepLinkingMechanism(), which asks
 * the FeatureFlagModule singleton on each call, so this factory caches nothing.
 */
package pl.velvolin.di.hilt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class FeatureFlagModule_ProvideNewDeepLinkingMechanismFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideNewDeepLinkingMechanism();
  }

  public static FeatureFlagModule_ProvideNewDeepLinkingMechanismFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideNewDeepLinkingMechanism() {
    return FeatureFlagModule.INSTANCE.provideNewDeepLinkingMechanism();
  }

  /**
   * The holder's class initialization creates the single factory on first access.
   */
  public static final class InstanceHolder {
    private static final FeatureFlagModule_ProvideNewDeepLinkingMechanismFactory INSTANCE = new FeatureFlagModule_ProvideNewDeepLinkingMechanismFactory();

    private InstanceHolder() {
    }
  }
}
