/*
 * Supplies the CurrentAdsController from the UtilModule companion and rejects a null result. This
 * class carries Singleton scope metadata but stores no controller: every get() invokes the module
 * method again, so sharing one controller depends on caching outside this factory.
 */
package pl.velvolin.di.hilt;

import com.norravia.common.data.CurrentAdsController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UtilModule_Companion_ProvideCurrentAdsControllerFactory implements Factory<CurrentAdsController> {
  @Override
  public CurrentAdsController get() {
    return provideCurrentAdsController();
  }

  public static UtilModule_Companion_ProvideCurrentAdsControllerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws NullPointerException when the module returns null.
   */
  public static CurrentAdsController provideCurrentAdsController() {
    return Preconditions.checkNotNullFromProvides(UtilModule.Companion.provideCurrentAdsController());
  }

  public static final class InstanceHolder {
    private static final UtilModule_Companion_ProvideCurrentAdsControllerFactory INSTANCE = new UtilModule_Companion_ProvideCurrentAdsControllerFactory();

    private InstanceHolder() {}
  }
}
