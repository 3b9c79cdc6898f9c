package com.norravia.delivery.orderrejection;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key BuyerCancellationBottomSheetViewModel for the lazy class-key map entry of
 * BuyerCancellationBottomSheetViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class BuyerCancellationBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static BuyerCancellationBottomSheetViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.orderrejection.BuyerCancellationBottomSheetViewModel";
}
