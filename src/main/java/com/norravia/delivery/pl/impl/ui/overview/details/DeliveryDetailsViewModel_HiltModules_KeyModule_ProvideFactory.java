/*
 * Supplies the Boolean that Hilt binds under its HiltViewModelMap.KeySet qualifier for
 * DeliveryDetailsViewModel, taking the value from
 * DeliveryDetailsViewModel_HiltModules.KeyModule.provide. The factory holds no state, so create
 * returns one shared instance, which the JVM builds lazily the first time InstanceHolder is
 * touched.
 */
package com.norravia.delivery.pl.impl.ui.overview.details;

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
public final class DeliveryDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result of provide into the Boolean that the Factory interface needs.
    return provide();
  }

  public static DeliveryDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DeliveryDetailsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final DeliveryDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeliveryDetailsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
