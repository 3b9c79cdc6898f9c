/*
 * Wraps RatingModule.Companion.provideBusinessEnabled as a Factory<Boolean>. get() boxes the value
 * from the static provideBusinessEnabled, while create() returns the lazily built single instance
 * from InstanceHolder.
 */
package pl.velvolin.sellerreputation.ratings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class RatingModule_Companion_ProvideBusinessEnabledFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideBusinessEnabled();
  }

  public static RatingModule_Companion_ProvideBusinessEnabledFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Lets callers read the value without a factory instance; it only delegates to
   * RatingModule.Companion.
   */
  public static boolean provideBusinessEnabled() {
    return RatingModule.Companion.provideBusinessEnabled();
  }

  public static final class InstanceHolder {
    private static final RatingModule_Companion_ProvideBusinessEnabledFactory INSTANCE = new RatingModule_Companion_ProvideBusinessEnabledFactory();

    private InstanceHolder() {}
  }
}
