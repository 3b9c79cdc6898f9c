/*
 * Supplies the String that KeyModule.provide() returns, qualified for Hilt's view model key set,
 * and fails with a NullPointerException if that method returns null.
 */
package com.norravia.delivery.returns.confirmation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ConfirmationViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * The factory holds no state, so create() always returns one shared instance.
   */
  public static ConfirmationViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ConfirmationViewModelImpl_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder on first access, which creates the single instance lazily and
   * only once.
   */
  public static final class InstanceHolder {
    private static final ConfirmationViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfirmationViewModelImpl_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
