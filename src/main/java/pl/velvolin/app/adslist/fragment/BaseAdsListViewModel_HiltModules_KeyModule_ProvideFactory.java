/*
 * Provides the string that the key module returns for BaseAdsListViewModel under the view model
 * key-set qualifier, after checking it for null. One shared factory instance lives in a nested
 * holder class that the JVM initialises only on first access, and create returns that instance.
 */
package pl.velvolin.app.adslist.fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
public final class BaseAdsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BaseAdsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws instead of returning if the module's value is null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BaseAdsListViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final BaseAdsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BaseAdsListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static BaseAdsListViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
