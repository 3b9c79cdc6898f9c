/*
 * Supplies the Boolean that puts DeliverySectionViewModelImpl in Hilt's view model key set. get
 * and provide both return KeyModule.provide(). create hands out the single instance held by
 * InstanceHolder, so repeated calls share one stateless factory.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.delivery;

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
    return provide();
  }

  public static DeliverySectionViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return DeliverySectionViewModelImpl_HiltModules.KeyModule.provide();
  }

  /**
   * Holding INSTANCE in a nested class delays its creation until getInstance is first called, and
   * class initialisation guarantees it is built only once.
   */
  public static final class InstanceHolder {
    private static final DeliverySectionViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeliverySectionViewModelImpl_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static DeliverySectionViewModelImpl_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
