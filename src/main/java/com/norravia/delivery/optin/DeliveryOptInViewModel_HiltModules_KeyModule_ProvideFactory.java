/*
 * Supplies the Boolean that Hilt's view model key set, named in the qualifier metadata, records
 * for DeliveryOptInViewModel. The value comes from
 * DeliveryOptInViewModel_HiltModules.KeyModule.provide(), and create() always returns one shared,
 * stateless factory.
 */
package com.norravia.delivery.optin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DeliveryOptInViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The boolean from provide() is autoboxed to satisfy Factory<Boolean>.
    return provide();
  }

  public static DeliveryOptInViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return DeliveryOptInViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built on the first getInstance() call, and JVM class initialization makes that
   * one-time creation thread-safe.
   */
  public static final class InstanceHolder {
    private static final DeliveryOptInViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeliveryOptInViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static DeliveryOptInViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
