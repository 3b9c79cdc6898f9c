/*
 * Wraps RatingModule.Companion.provideDashboardEnabled as a Factory<Boolean>. get() forwards to
 * the static provideDashboardEnabled and boxes the boolean, and create() gives back the one
 * instance stored in InstanceHolder.
 */
package pl.velvolin.sellerreputation.ratings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class RatingModule_Companion_ProvideDashboardEnabledFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideDashboardEnabled();
  }

  public static RatingModule_Companion_ProvideDashboardEnabledFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideDashboardEnabled() {
    return RatingModule.Companion.provideDashboardEnabled();
  }

  public static final class InstanceHolder {
    private static final RatingModule_Companion_ProvideDashboardEnabledFactory INSTANCE = new RatingModule_Companion_ProvideDashboardEnabledFactory();

    /**
     * The private constructor keeps the holder from being instantiated; the class exists only to
     * defer creating INSTANCE.
     */
    private InstanceHolder() {}
  }
}
