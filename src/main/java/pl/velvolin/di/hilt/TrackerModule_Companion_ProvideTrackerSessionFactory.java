/*
 * Supplies a TrackerSession from the TrackerModule companion with a non-null check. No scope is
 * recorded and nothing is cached, so every get() goes back to the module method, while the factory
 * itself is shared through InstanceHolder.
 */
package pl.velvolin.di.hilt;

import com.norravia.common.tracker.TrackerSession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackerModule_Companion_ProvideTrackerSessionFactory implements Factory<TrackerSession> {
  @Override
  public TrackerSession get() {
    return provideTrackerSession();
  }

  public static TrackerModule_Companion_ProvideTrackerSessionFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Usable directly without a factory instance; throws NullPointerException on a null result.
   */
  public static TrackerSession provideTrackerSession() {
    return Preconditions.checkNotNullFromProvides(TrackerModule.Companion.provideTrackerSession());
  }

  public static final class InstanceHolder {
    private static final TrackerModule_Companion_ProvideTrackerSessionFactory INSTANCE = new TrackerModule_Companion_ProvideTrackerSessionFactory();

    private InstanceHolder() {}
  }
}
