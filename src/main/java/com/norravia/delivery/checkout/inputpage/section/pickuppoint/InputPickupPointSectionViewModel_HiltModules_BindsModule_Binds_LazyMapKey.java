package com.norravia.delivery.checkout.inputpage.section.pickuppoint;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key InputPickupPointSectionViewModel for the lazy class-key map entry of
 * InputPickupPointSectionViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class InputPickupPointSectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static InputPickupPointSectionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.checkout.inputpage.section.pickuppoint.InputPickupPointSectionViewModel";
}
