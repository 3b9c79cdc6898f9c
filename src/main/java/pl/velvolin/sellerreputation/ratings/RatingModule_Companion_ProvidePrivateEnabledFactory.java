/*
 * Wraps RatingModule.Companion.providePrivateEnabled as a Factory<Boolean>. get() delegates to the
 * static providePrivateEnabled and boxes the result, and create() returns the shared instance from
 * InstanceHolder.
 */
package pl.velvolin.sellerreputation.ratings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class RatingModule_Companion_ProvidePrivateEnabledFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // No caching here: each get() calls into RatingModule.Companion again.
    return providePrivateEnabled();
  }

  public static RatingModule_Companion_ProvidePrivateEnabledFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean providePrivateEnabled() {
    return RatingModule.Companion.providePrivateEnabled();
  }

  public static final class InstanceHolder {
    private static final RatingModule_Companion_ProvidePrivateEnabledFactory INSTANCE = new RatingModule_Companion_ProvidePrivateEnabledFactory();

    private InstanceHolder() {}
  }
}
