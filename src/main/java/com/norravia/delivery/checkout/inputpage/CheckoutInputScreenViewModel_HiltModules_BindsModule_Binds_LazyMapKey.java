package com.norravia.delivery.checkout.inputpage;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key CheckoutInputScreenViewModel for the lazy class-key map entry of
 * CheckoutInputScreenViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class CheckoutInputScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static CheckoutInputScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.checkout.inputpage.CheckoutInputScreenViewModel";
}
