/*
 * Turns FeedbackModule.Companion.providePendingFeedbackEnabled into a Factory<Boolean>. create()
 * always returns the single instance kept in InstanceHolder, and get() forwards to the static
 * providePendingFeedbackEnabled and autoboxes the primitive result.
 */
package pl.velvolin.sellerreputation.feedback;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class FeedbackModule_Companion_ProvidePendingFeedbackEnabledFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return providePendingFeedbackEnabled();
  }

  public static FeedbackModule_Companion_ProvidePendingFeedbackEnabledFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean providePendingFeedbackEnabled() {
    return FeedbackModule.Companion.providePendingFeedbackEnabled();
  }

  public static final class InstanceHolder {
    /**
     * JVM class initialisation of InstanceHolder builds this exactly once, on first access from
     * create(), and the JVM makes that step thread safe.
     */
    private static final FeedbackModule_Companion_ProvidePendingFeedbackEnabledFactory INSTANCE = new FeedbackModule_Companion_ProvidePendingFeedbackEnabledFactory();

    private InstanceHolder() {}
  }
}
