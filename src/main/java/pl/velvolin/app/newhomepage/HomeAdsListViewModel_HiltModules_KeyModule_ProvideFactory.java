/*
 * Supplies the string key that registers HomeAdsListViewModel in Hilt's view model key set, taken
 * from HomeAdsListViewModel_HiltModules.KeyModule.provide().
 */
package pl.velvolin.app.newhomepage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeAdsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HomeAdsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Checks the key on every call and throws NullPointerException if the module returns null.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HomeAdsListViewModel_HiltModules.KeyModule.provide());
  }

  // Holder-class idiom: the single stateless factory is created when create() first touches this
  // class, and the JVM runs that initialization once.
  public static final class InstanceHolder {
    private static final HomeAdsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeAdsListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
