/*
 * Exposes the Boolean returned by DeliverySectionViewModelImpl_HiltModules.KeyModule.provide() as
 * a Dagger Factory, under the Hilt HiltViewModelMap.KeySet qualifier shown in its annotations.
 */
package com.norravia.delivery.checkout.inputpage.section.delivery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DeliverySectionViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // provide() returns a primitive boolean, which is autoboxed here to satisfy Factory<Boolean>.
    return provide();
  }

  public static DeliverySectionViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return DeliverySectionViewModelImpl_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * One factory per class loader, created when InstanceHolder is first touched; create() returns
     * this same object every time.
     */
    private static final DeliverySectionViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeliverySectionViewModelImpl_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static DeliverySectionViewModelImpl_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
