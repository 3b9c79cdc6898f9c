/*
 * Supplies the key-set flag from AdDownloadViewModel_HiltModules.KeyModule as a Dagger Factory.
 * get and the static provide both delegate to KeyModule.provide, so every call yields true, and
 * create hands out the one shared instance held in InstanceHolder.
 */
package pl.velvolin.fragments.advert.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class AdDownloadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AdDownloadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return AdDownloadViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The holder class is initialised only when getInstance first runs, so the JVM builds this
     * stateless instance lazily and exactly once.
     */
    private static final AdDownloadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdDownloadViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static AdDownloadViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
