/*
 * Supplies a String key to Dagger, tagged with Hilt's HiltViewModelMap.KeySet qualifier, by
 * delegating to AdPageViewModelImpl_HiltModules.KeyModule.provide. The factory holds no state, so
 * create returns one shared instance from a lazily loaded holder.
 */
package com.norravia.delivery.checkout.adpage.ad;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AdPageViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AdPageViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If the module method returns null, checkNotNullFromProvides throws, so a missing key fails
    // at injection time.
    return Preconditions.checkNotNullFromProvides(AdPageViewModelImpl_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final AdPageViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdPageViewModelImpl_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
