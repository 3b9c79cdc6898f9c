/*
 * Supplies the boolean that registers HowReturnsWorkViewModel in Hilt's view-model key set by
 * delegating to HowReturnsWorkViewModel_HiltModules.KeyModule.provide(). The factory holds no
 * state, so create() returns one shared instance.
 */
package com.norravia.delivery.returns.ui.howReturnsWork;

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
public final class HowReturnsWorkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HowReturnsWorkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HowReturnsWorkViewModel_HiltModules.KeyModule.provide();
  }

  // INSTANCE is built when create() first touches this holder, with JVM class initialization
  // making that lazy creation thread-safe.
  public static final class InstanceHolder {
    private static final HowReturnsWorkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HowReturnsWorkViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
