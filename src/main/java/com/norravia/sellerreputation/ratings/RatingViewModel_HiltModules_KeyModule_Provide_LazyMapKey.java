package com.norravia.sellerreputation.ratings;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key RatingViewModel for the lazy class-key map entry of
 * RatingViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class RatingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static RatingViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.sellerreputation.ratings.RatingViewModel";
}
