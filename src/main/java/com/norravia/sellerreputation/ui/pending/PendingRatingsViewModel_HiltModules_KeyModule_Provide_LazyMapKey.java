package com.norravia.sellerreputation.ui.pending;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key PendingRatingsViewModel for the lazy class-key map entry of
 * PendingRatingsViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class PendingRatingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static PendingRatingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.sellerreputation.ui.pending.PendingRatingsViewModel";
}
