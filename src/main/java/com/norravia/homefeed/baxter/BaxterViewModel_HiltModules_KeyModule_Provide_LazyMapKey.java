package com.norravia.homefeed.baxter;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key BaxterViewModel for the lazy class-key map entry of
 * BaxterViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class BaxterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static BaxterViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.homefeed.baxter.BaxterViewModel";
}
