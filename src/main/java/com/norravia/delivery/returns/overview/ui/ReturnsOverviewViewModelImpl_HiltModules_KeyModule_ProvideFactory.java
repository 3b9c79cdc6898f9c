/*
 * Supplies the String returned by ReturnsOverviewViewModelImpl_HiltModules.KeyModule.provide()
 * under Hilt's HiltViewModelMap.KeySet qualifier, through one shared factory instance.
 */
package com.norravia.delivery.returns.overview.ui;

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
public final class ReturnsOverviewViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReturnsOverviewViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method returns null, because the binding is not
    // nullable.
    return Preconditions.checkNotNullFromProvides(ReturnsOverviewViewModelImpl_HiltModules.KeyModule.provide());
  }

  // The holder class is initialized on first use of create(), which gives one lazily made instance
  // without locking. The factory holds no state, so a single instance serves every caller.
  public static final class InstanceHolder {
    private static final ReturnsOverviewViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReturnsOverviewViewModelImpl_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
