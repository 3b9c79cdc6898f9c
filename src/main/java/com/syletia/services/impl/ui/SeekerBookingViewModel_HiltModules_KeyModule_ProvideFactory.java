/*
 * Supplies the string key for SeekerBookingViewModel in Hilt's view-model key set, as the
 * qualifier shows. The value comes from SeekerBookingViewModel_HiltModules.KeyModule.provide and
 * is null-checked before it is returned. create always returns one shared instance.
 */
package com.syletia.services.impl.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SeekerBookingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SeekerBookingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method fails right here instead of surfacing later as a missing key.
    return Preconditions.checkNotNullFromProvides(SeekerBookingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder, and so INSTANCE, on the first call to create, without
   * explicit locking.
   */
  public static final class InstanceHolder {
    private static final SeekerBookingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SeekerBookingViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
