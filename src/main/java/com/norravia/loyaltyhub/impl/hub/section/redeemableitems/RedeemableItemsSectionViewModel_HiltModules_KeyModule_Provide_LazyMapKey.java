package com.norravia.loyaltyhub.impl.hub.section.redeemableitems;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key RedeemableItemsSectionViewModel for the lazy class-key map entry of
 * RedeemableItemsSectionViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class RedeemableItemsSectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static RedeemableItemsSectionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.loyaltyhub.impl.hub.section.redeemableitems.RedeemableItemsSectionViewModel";
}
