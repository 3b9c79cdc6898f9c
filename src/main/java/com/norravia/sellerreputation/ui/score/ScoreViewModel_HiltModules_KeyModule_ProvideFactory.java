/*
 * Supplies the boolean from ScoreViewModel_HiltModules.KeyModule.provide() to Dagger as a
 * Factory<Boolean>, under the HiltViewModelMap.KeySet qualifier named in the metadata. The factory
 * holds no state, so create hands out one shared instance kept in the nested holder class.
 */
package com.norravia.sellerreputation.ui.score;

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
public final class ScoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  // Each call runs provide again and boxes its primitive result into a Boolean.
  @Override
  public Boolean get() {
    return provide();
  }

  public static ScoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return ScoreViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The JVM builds this field once, when InstanceHolder is first used, and class initialization
     * is thread-safe, so create needs no locking.
     */
    private static final ScoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScoreViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static ScoreViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
