package com.norravia.loyaltyhub.impl.hub;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key LoyaltyHubViewModel for the lazy class-key map entry of
 * LoyaltyHubViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class LoyaltyHubViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static LoyaltyHubViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.loyaltyhub.impl.hub.LoyaltyHubViewModel";
}
