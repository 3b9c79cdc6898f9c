/*
 * Exposes the Named release flag from MainModule.Companion as a Boolean, with Singleton scope
 * recorded in the metadata.
 */
package pl.velvolin.di.hilt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class MainModule_Companion_ProvideIsReleaseFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result; there is no null check because a primitive cannot be null.
    return provideIsRelease();
  }

  public static MainModule_Companion_ProvideIsReleaseFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provideIsRelease() {
    return MainModule.Companion.provideIsRelease();
  }

  public static final class InstanceHolder {
    /**
     * Single factory instance, created on the first getInstance() call.
     */
    private static final MainModule_Companion_ProvideIsReleaseFactory INSTANCE = new MainModule_Companion_ProvideIsReleaseFactory();

    private InstanceHolder() {}

    public static MainModule_Companion_ProvideIsReleaseFactory getInstance() {
      return INSTANCE;
    }
  }
}
