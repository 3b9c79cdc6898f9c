/*
 * Exposes the Named extra-logs flag from MainModule.Companion as a Boolean; get() boxes the
 * primitive result and calls the module each time, even though Singleton scope is recorded.
 */
package pl.velvolin.di.hilt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class MainModule_Companion_ProvideExtraLogsFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideExtraLogs();
  }

  public static MainModule_Companion_ProvideExtraLogsFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provideExtraLogs() {
    // Returns a primitive, so no null check applies.
    return MainModule.Companion.provideExtraLogs();
  }

  public static final class InstanceHolder {
    /**
     * Lazily created single factory, shared by all create() callers.
     */
    private static final MainModule_Companion_ProvideExtraLogsFactory INSTANCE = new MainModule_Companion_ProvideExtraLogsFactory();

    private InstanceHolder() {}

    public static MainModule_Companion_ProvideExtraLogsFactory getInstance() {
      return INSTANCE;
    }
  }
}
