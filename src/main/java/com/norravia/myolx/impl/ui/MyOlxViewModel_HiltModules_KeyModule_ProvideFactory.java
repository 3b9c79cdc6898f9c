/*
 * Supplies the Boolean that Hilt's view-model key-set binding records for MyOlxViewModel, taking
 * the value from MyOlxViewModel_HiltModules.KeyModule.provide().
 */
package com.norravia.myolx.impl.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MyOlxViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive boolean from provide() is boxed to satisfy Factory<Boolean>.
    return provide();
  }

  public static MyOlxViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return MyOlxViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds the only factory object, created when getInstance() is first called, so create() returns
   * the same instance each time.
   */
  public static final class InstanceHolder {
    private static final MyOlxViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyOlxViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static MyOlxViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
