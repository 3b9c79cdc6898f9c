/*
 * Supplies a String key taken from ObservedAdsViewModel_HiltModules.KeyModule.provide(), qualified
 * for Hilt's view-model key set. The factory holds no state, so a single shared instance from
 * InstanceHolder serves every create() call, and get() just delegates to the static provide().
 */
package pl.velvolin.app.observed.fragment;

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
public final class ObservedAdsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ObservedAdsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null key.
    return Preconditions.checkNotNullFromProvides(ObservedAdsViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first initialised, which the JVM does once, on the first
     * getInstance() call, without explicit locking.
     */
    private static final ObservedAdsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ObservedAdsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static ObservedAdsViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
