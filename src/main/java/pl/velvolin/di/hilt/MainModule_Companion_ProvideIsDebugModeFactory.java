/*
 * Exposes the Named debug-mode flag from MainModule.Companion as a Boolean, recorded as
 * Singleton-scoped.
 */
package pl.velvolin.di.hilt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class MainModule_Companion_ProvideIsDebugModeFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive returned by provideIsDebugMode(); the module is consulted again on every
    // call because this factory stores nothing.
    return provideIsDebugMode();
  }

  public static MainModule_Companion_ProvideIsDebugModeFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provideIsDebugMode() {
    return MainModule.Companion.provideIsDebugMode();
  }

  public static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder is first initialised.
     */
    private static final MainModule_Companion_ProvideIsDebugModeFactory INSTANCE = new MainModule_Companion_ProvideIsDebugModeFactory();

    private InstanceHolder() {}

    public static MainModule_Companion_ProvideIsDebugModeFactory getInstance() {
      return INSTANCE;
    }
  }
}
