/*
 * Returns the String key from DeliveryRejectionViewModel's KeyModule, under the qualifier for
 * Hilt's view model key set. get calls provide, which fails fast on null through
 * checkNotNullFromProvides. create returns the single instance held in InstanceHolder.
 */
package com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeliveryRejectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DeliveryRejectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null key from KeyModule.provide raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DeliveryRejectionViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Created on first access to InstanceHolder; class initialization runs once per class loader.
     */
    private static final DeliveryRejectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeliveryRejectionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
