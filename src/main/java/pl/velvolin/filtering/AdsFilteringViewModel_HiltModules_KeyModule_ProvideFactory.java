/*
 * Supplies the String key that is tied to Hilt's ViewModel key set for the filtering ViewModel.
 * provide forwards to KeyModule.provide and throws if that returns null.
 */
package pl.velvolin.filtering;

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
public final class AdsFilteringViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AdsFilteringViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AdsFilteringViewModel_HiltModules.KeyModule.provide());
  }

  // Keeping the instance in a nested class delays its creation until create first touches it. JVM
  // class initialization builds it once, so one stateless factory is shared by every caller.
  public static final class InstanceHolder {
    private static final AdsFilteringViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdsFilteringViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
