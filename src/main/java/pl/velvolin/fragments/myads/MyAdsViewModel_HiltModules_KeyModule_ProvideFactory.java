/*
 * Supplies the string key that marks MyAdsViewModel in Hilt's view model key set. It takes the key
 * from KeyModule.provide and rejects null via Preconditions. The factory has no state, so create()
 * returns one shared instance held in a lazily loaded holder class.
 */
package pl.velvolin.fragments.myads;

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
    "rawtypes"
})
public final class MyAdsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyAdsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null, so a null key never reaches the
    // key set.
    return Preconditions.checkNotNullFromProvides(MyAdsViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * The JVM initialises this field only when InstanceHolder is first used, which happens on the
     * first create() call.
     */
    private static final MyAdsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyAdsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
