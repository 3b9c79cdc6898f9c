/*
 * Exposes the boolean from FeedbackModule.Companion.provideFeatureFlagEnabled as a
 * Factory<Boolean>. get() boxes the result of the static provideFeatureFlagEnabled, and create()
 * returns one shared instance.
 */
package pl.velvolin.sellerreputation.feedback;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class FeedbackModule_Companion_ProvideFeatureFlagEnabledFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Asks the module again on every call instead of caching, so each request sees the module's
    // current answer.
    return provideFeatureFlagEnabled();
  }

  public static FeedbackModule_Companion_ProvideFeatureFlagEnabledFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideFeatureFlagEnabled() {
    return FeedbackModule.Companion.provideFeatureFlagEnabled();
  }

  public static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder is first initialised.
     */
    private static final FeedbackModule_Companion_ProvideFeatureFlagEnabledFactory INSTANCE = new FeedbackModule_Companion_ProvideFeatureFlagEnabledFactory();

    private InstanceHolder() {}
  }
}
