package com.norravia.sellerreputation.badges.ui;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key BadgesViewModel for the lazy class-key map entry of
 * BadgesViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class BadgesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static BadgesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.sellerreputation.badges.ui.BadgesViewModel";
}
