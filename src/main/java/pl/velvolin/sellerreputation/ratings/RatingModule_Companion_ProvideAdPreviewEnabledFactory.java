/*
 * Wraps RatingModule.Companion.provideAdPreviewEnabled as a Factory<Boolean>. create() hands out
 * the one instance held in InstanceHolder, and get() delegates to the static
 * provideAdPreviewEnabled.
 */
package pl.velvolin.sellerreputation.ratings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class RatingModule_Companion_ProvideAdPreviewEnabledFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxing happens here: the static method returns a primitive boolean, which Java wraps as
    // Boolean.TRUE or Boolean.FALSE.
    return provideAdPreviewEnabled();
  }

  public static RatingModule_Companion_ProvideAdPreviewEnabledFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideAdPreviewEnabled() {
    return RatingModule.Companion.provideAdPreviewEnabled();
  }

  public static final class InstanceHolder {
    private static final RatingModule_Companion_ProvideAdPreviewEnabledFactory INSTANCE = new RatingModule_Companion_ProvideAdPreviewEnabledFactory();

    private InstanceHolder() {}
  }
}
