/*
 * Supplies the string key that enters ReturnsServicePointDetailViewModel into the
 * HiltViewModelMap.KeySet set. get and provide both return the key module's value and throw on
 * null. create always returns the same stateless factory.
 */
package com.norravia.delivery.returns.point.picker.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ReturnsServicePointDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReturnsServicePointDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReturnsServicePointDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder is loaded on the first call to create, so the single instance is built
   * lazily and only once, under the JVM's class initialization lock.
   */
  public static final class InstanceHolder {
    private static final ReturnsServicePointDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReturnsServicePointDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
