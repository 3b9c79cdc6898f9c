package com.norravia.sellerreputation.ui.received;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key DetailedScoreViewModel for the lazy class-key map entry of
 * DetailedScoreViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class DetailedScoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static DetailedScoreViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.sellerreputation.ui.received.DetailedScoreViewModel";
}
