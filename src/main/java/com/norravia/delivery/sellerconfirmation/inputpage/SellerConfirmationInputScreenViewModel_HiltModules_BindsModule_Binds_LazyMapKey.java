package com.norravia.delivery.sellerconfirmation.inputpage;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key SellerConfirmationInputScreenViewModel for the lazy class-key map entry of
 * SellerConfirmationInputScreenViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class SellerConfirmationInputScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static SellerConfirmationInputScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.sellerconfirmation.inputpage.SellerConfirmationInputScreenViewModel";
}
