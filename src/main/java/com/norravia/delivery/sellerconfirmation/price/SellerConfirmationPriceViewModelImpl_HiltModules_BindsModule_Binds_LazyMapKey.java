package com.norravia.delivery.sellerconfirmation.price;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key SellerConfirmationPriceViewModelImpl for the lazy class-key map entry of
 * SellerConfirmationPriceViewModelImpl_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class SellerConfirmationPriceViewModelImpl_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static SellerConfirmationPriceViewModelImpl keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.sellerconfirmation.price.SellerConfirmationPriceViewModelImpl";
}
