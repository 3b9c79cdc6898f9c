package com.norravia.delivery.sellerconfirmation.inputpage.section.delivery;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key DeliverySectionViewModelImpl for the lazy class-key map entry of
 * DeliverySectionViewModelImpl_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class DeliverySectionViewModelImpl_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static DeliverySectionViewModelImpl keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.sellerconfirmation.inputpage.section.delivery.DeliverySectionViewModelImpl";
}
